/*
 * Binds the dialog_import layout: two message text views, a title and two buttons, all found under
 * a RelativeLayout root. Callers reach bind either directly with an existing view or through
 * inflate, which builds the tree first and can attach it. bind checks the five ids one by one and
 * only constructs the binding when every view exists. The fields are final and public, so after
 * construction the binding is a fixed set of references to the same view instances that live in
 * the tree.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_import. It simplifies access
 * to views in the layout, although it does not eliminate the need for the use
 * of view IDs. Each object contains references to the views, which have IDs in
 * the layout file.
 * 
 */
public final class DialogImportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The message and message2 fields are independent lookups of two different ids, and both must
     * be present.
     */
    @NonNull
    public final TextView message;

    @NonNull
    public final TextView message2;

    @NonNull
    public final Button no;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button yes;

    private DialogImportBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView message, @NonNull TextView message2, @NonNull Button no,
            @NonNull TextView title, @NonNull Button yes) {
        this.rootView = rootView;
        this.message = message;
        this.message2 = message2;
        this.no = no;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which yields a tree that is not
        // in any container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root; attaching, if asked
        // for, is done separately on the next lines.
        View root = inflater.inflate(R.layout.dialog_import, parent, false);
        // The flag is only honoured with a non-null parent; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImportBinding bind(@NonNull View rootView) {
        int id;
        // The order is message, message2, no, title, yes. Breaking out on the first null keeps id
        // pointing at that view; for example, when only yes is absent, the four earlier lookups
        // succeed and the error names yes.
        missingId: {
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.message2;
            TextView message2 = rootView.findViewById(id);
            if (message2 == null) {
                break missingId;
            }

            id = R.id.no;
            Button no = rootView.findViewById(id);
            if (no == null) {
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

            // Only runs once all five views were found. A root that is not a RelativeLayout raises
            // ClassCastException at this cast.
            return new DialogImportBinding((RelativeLayout) rootView, message, message2,
                    no, title, yes);
        }
        // Builds the message from the resource name of the id that failed, in its
        // "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
