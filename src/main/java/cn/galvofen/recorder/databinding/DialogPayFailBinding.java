/*
 * Binds the dialog_pay_fail layout: a close image and three text views under a RelativeLayout
 * root. inflate builds the tree, optionally adds it to a parent, and delegates to bind. bind
 * checks iv_close, tv_content, tv_refresh and tv_tip in that order and constructs the binding only
 * when all four exist. A missing view stops bind with a NullPointerException that carries the
 * missing id's resource name.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * A view binding class for the layout file dialog_pay_fail. It simplifies
 * access to views in the layout, although it does not eliminate the need for
 * the use of view IDs. Each object contains references to the views, which
 * have IDs in the layout file.
 * 
 */
public final class DialogPayFailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ImageView, so the view found under iv_close must be an ImageView or one of its
     * subclasses.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTip;

    private DialogPayFailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvContent,
            @NonNull TextView tvRefresh, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvRefresh = tvRefresh;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a binding whose root has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root; the parent, if any, contributes only layout
        // parameters until it is added below.
        View root = inflater.inflate(R.layout.dialog_pay_fail, parent, false);
        // Requires a non-null parent when the flag is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayFailBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup leaves the block with id unchanged since that lookup. For
        // example, a missing tv_refresh is reported by name, and tv_tip is not searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view passed to bind is a
            // RelativeLayout.
            return new DialogPayFailBinding((RelativeLayout) rootView, ivClose,
                    tvContent, tvRefresh, tvTip);
        }
        // getResourceName maps the int id back to text such as a name ending in "id/tv_refresh".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
