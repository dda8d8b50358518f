/*
 * Binds the dialog_loading layout, a LinearLayout root holding a text view and a progress bar.
 * inflate builds and optionally attaches the tree, then calls bind, which finds both children by
 * id before the private constructor stores them. A missing child ends in a NullPointerException
 * that names its id.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_loading. It simplifies access
 * to views in the layout, although it does not eliminate the need for the use
 * of view IDs. Each object contains references to the views, which have IDs in
 * the layout file.
 * 
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the id mTv; the field keeps the same name.
     */
    @NonNull
    public final TextView mTv;

    @NonNull
    public final ProgressBar progressbar;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView mTv,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.mTv = mTv;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; the caller places getRoot() in a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the returned view the LinearLayout root, not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The text view is checked first. If it is missing, the progress bar is never looked up
        // and the error names mTv.
        missingId: {
            id = R.id.mTv;
            TextView mTv = rootView.findViewById(id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new DialogLoadingBinding((LinearLayout) rootView, mTv, progressbar);
        }
        // Converts the id that failed into its "package:id/name" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
