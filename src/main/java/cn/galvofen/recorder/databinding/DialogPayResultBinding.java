/*
 * Binds the dialog_pay_result layout: a close image, a message, a title and a button under a
 * RelativeLayout root. A caller gets a binding either from inflate, which creates the tree and can
 * attach it, or from bind on an existing tree. bind looks up iv_close, message, title and yes in
 * that order. It only returns when every lookup succeeds and otherwise throws NullPointerException
 * naming the first id it could not find.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_pay_result. It simplifies
 * access to views in the layout, although it does not eliminate the need for
 * the use of view IDs. Each object contains references to the views, which
 * have IDs in the layout file.
 * 
 */
public final class DialogPayResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Assigned from the iv_close lookup; the view there must be an ImageView for the assignment to
     * succeed.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button yes;

    private DialogPayResultBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView message,
            @NonNull TextView title, @NonNull Button yes) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.message = message;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree without a parent; nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false, so bind receives the view it
        // expects to cast.
        View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
        // Attachment is manual, so a true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayResultBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out. If only title is missing, id equals R.id.title when
        // the error is built, and yes is never looked up.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.yes;
            Button yes = rootView.findViewById(id);
            if (yes == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type throws ClassCastException here.
            return new DialogPayResultBinding((RelativeLayout) rootView, ivClose,
                    message, title, yes);
        }
        // Turns the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
