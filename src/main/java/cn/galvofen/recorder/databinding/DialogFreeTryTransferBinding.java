/*
 * Gives typed access to the close button, the inner dialog container and the left and right
 * buttons of the dialog_free_try_transfer layout. inflate builds the tree from the layout,
 * optionally adds it to a parent, then hands the root to bind. bind resolves the four children by
 * id, in a fixed order, before the private constructor stores them. A missing child stops the
 * process with a NullPointerException that names its id, so no partly filled binding is ever
 * returned.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_free_try_transfer. It
 * simplifies access to views in the layout, although it does not eliminate the
 * need for the use of view IDs. Each object contains references to the views,
 * which have IDs in the layout file.
 * 
 */
public final class DialogFreeTryTransferBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton close;

    /**
     * Found by an id lookup under the root, so it is a separate field from rootView even though
     * both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout dialog;

    @NonNull
    public final Button left;

    @NonNull
    public final Button right;

    private DialogFreeTryTransferBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton close, @NonNull RelativeLayout dialog,
            @NonNull Button left, @NonNull Button right) {
        this.rootView = rootView;
        this.close = close;
        this.dialog = dialog;
        this.left = left;
        this.right = right;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFreeTryTransferBinding inflate(@NonNull LayoutInflater inflater
            ) {
        // Shorthand for a detached tree: no parent is given, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFreeTryTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root rather than the parent, which
        // bind relies on for its cast. The parent, when present, only provides layout parameters.
        View root = inflater.inflate(R.layout.dialog_free_try_transfer, parent, false);
        // A true flag with a null parent fails here with NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFreeTryTransferBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run close, dialog, left, right. The first null jumps past the return with id
        // naming that view; for example, a missing right button leaves id equal to R.id.right.
        missingId: {
            id = R.id.close;
            ImageButton close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dialog;
            RelativeLayout dialog = rootView.findViewById(id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.left;
            Button left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            Button right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views. The cast requires the root to be
            // a RelativeLayout and throws ClassCastException otherwise.
            return new DialogFreeTryTransferBinding((RelativeLayout) rootView, close,
                    dialog, left, right);
        }
        // Turns the numeric id into its readable "package:id/name" resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
