/*
 * Binds the dialog_import_progress_tips layout, whose LinearLayout root holds a progress bar and a
 * text view. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the progress bar and then the text by id; the progressBarLl field needs no
 * lookup because it is the root itself. A missing child raises NullPointerException naming its id,
 * so a returned binding always has all of its fields set.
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
 * A view binding class for the layout file dialog_import_progress_tips. It
 * simplifies access to views in the layout, although it does not eliminate the
 * need for the use of view IDs. Each object contains references to the views,
 * which have IDs in the layout file.
 * 
 */
public final class DialogImportProgressTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the same object as rootView, so it and getRoot() are interchangeable.
     */
    @NonNull
    public final LinearLayout progressBarLl;

    @NonNull
    public final TextView progressTv;

    private DialogImportProgressTipsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLl,
            @NonNull TextView progressTv) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressBarLl = progressBarLl;
        this.progressTv = progressTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImportProgressTipsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates the tree without a parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImportProgressTipsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the LinearLayout root itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.dialog_import_progress_tips, parent, false);
        // Attaching requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImportProgressTipsBinding bind(@NonNull View rootView) {
        int id;
        // If progress_bar is missing, id still holds its value and the error names it; the root
        // cast below is never reached.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // No id check applies here: the root is taken as the container, and the cast throws
            // ClassCastException if it is not a LinearLayout.
            LinearLayout progressBarLl = (LinearLayout) rootView;

            // id is reassigned only now, so a missing progress_tv is reported by its own name and
            // not by progress_bar.
            id = R.id.progress_tv;
            TextView progressTv = rootView.findViewById(id);
            if (progressTv == null) {
                break missingId;
            }

            return new DialogImportProgressTipsBinding((LinearLayout) rootView,
                    progressBar, progressBarLl, progressTv);
        }
        // Gives the "package:id/name" form of whichever id was current when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
