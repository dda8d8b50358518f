/*
 * Binds the dialog_photo_select layout, a LinearLayout root with three text views. inflate creates
 * the tree, optionally adds it to a parent, and delegates to bind. bind looks up album_select,
 * cancel and photograph, in that order, and builds the binding only when all three exist. A
 * missing view produces a NullPointerException that names its id, so callers never receive a
 * binding with unset fields.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_photo_select. It simplifies
 * access to views in the layout, although it does not eliminate the need for
 * the use of view IDs. Each object contains references to the views, which
 * have IDs in the layout file.
 * 
 */
public final class DialogPhotoSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the id album_select.
     */
    @NonNull
    public final TextView albumSelect;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView photograph;

    private DialogPhotoSelectBinding(@NonNull LinearLayout rootView,
            @NonNull TextView albumSelect, @NonNull TextView cancel,
            @NonNull TextView photograph) {
        this.rootView = rootView;
        this.albumSelect = albumSelect;
        this.cancel = cancel;
        this.photograph = photograph;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the LinearLayout root itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.dialog_photo_select, parent, false);
        // A null parent with the flag set makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoSelectBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view ends the search. If album_select resolves but cancel does not, id
        // equals R.id.cancel, and photograph is never looked up.
        missingId: {
            id = R.id.album_select;
            TextView albumSelect = rootView.findViewById(id);
            if (albumSelect == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.photograph;
            TextView photograph = rootView.findViewById(id);
            if (photograph == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even if all
            // three children were found.
            return new DialogPhotoSelectBinding((LinearLayout) rootView, albumSelect,
                    cancel, photograph);
        }
        // Builds the readable "package:id/name" form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
