/*
 * Bundles the views of the dialog_feedback layout into one object with typed final fields. A
 * caller either inflates the layout, which builds the view tree and can attach it to a parent, or
 * passes an existing tree to bind. Both routes end in bind, which looks up each required child by
 * id and throws as soon as one is absent. The constructor is private, so an instance exists only
 * after all four text views were found under a RelativeLayout root.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_feedback. It simplifies
 * access to views in the layout, although it does not eliminate the need for
 * the use of view IDs. Each object contains references to the views, which
 * have IDs in the layout file.
 * 
 */
public final class DialogFeedbackBinding implements ViewBinding {
    /**
     * Root of the tree that bind searched; kept private and handed out only by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView describe;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is ever null here.
     */
    private DialogFeedbackBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull TextView confirm,
            @NonNull TextView describe, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.describe = describe;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater
            ) {
        // Builds the tree with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true the inflater would return the parent
        // rather than the layout root, and bind would then search and cast the wrong view; a given
        // parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        // Attaching happens here instead, so attachToParent true needs a non-null parent or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id, so the error names
        // the first missing view: if cancel and confirm resolve but describe is null, the message
        // names describe and title is never looked up.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.describe;
            TextView describe = rootView.findViewById(id);
            if (describe == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a RelativeLayout, even
            // if all four children were found.
            return new DialogFeedbackBinding((RelativeLayout) rootView, cancel,
                    confirm, describe, title);
        }
        // getResourceName returns the full "package:type/name" form, for example ending in
        // "id/describe".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
