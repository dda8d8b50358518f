/*
 * Binds the dialog_permission_request_express layout, whose RelativeLayout root holds a
 * LinearLayout, a title and two buttons. inflate builds the tree, can attach it, and then calls
 * bind. bind resolves ll, no, title and yes in that order and stores them through the private
 * constructor only when all four exist. The first missing id ends the process with a
 * NullPointerException carrying that id's resource name.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_permission_request_express.
 * It simplifies access to views in the layout, although it does not eliminate
 * the need for the use of view IDs. Each object contains references to the
 * views, which have IDs in the layout file.
 * 
 */
public final class DialogPermissionRequestExpressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Must be a LinearLayout for the lookup result to be assigned.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final Button no;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button yes;

    private DialogPermissionRequestExpressBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ll, @NonNull Button no, @NonNull TextView title,
            @NonNull Button yes) {
        this.rootView = rootView;
        this.ll = ll;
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
    public static DialogPermissionRequestExpressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a tree outside any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionRequestExpressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view at the layout root, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.dialog_permission_request_express, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionRequestExpressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break reports the right view. For example, if ll and no
        // are found but title is null, the error names title and yes is skipped.
        missingId: {
            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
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

            // Runs only after all four lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException.
            return new DialogPermissionRequestExpressBinding((RelativeLayout) rootView,
                    ll, no, title, yes);
        }
        // Converts the failing id into its full resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
