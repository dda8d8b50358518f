/*
 * Binds the dialog_pay_success layout: a close image and three text views inside a RelativeLayout
 * root. inflate creates the view tree from the layout, adds it to a parent when asked, and passes
 * the root to bind. bind finds iv_close, tv_content, tv_refresh and tv_tip in turn. The private
 * constructor is reached only when all four exist, so each public field refers to a view in that
 * same tree.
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
 * A view binding class for the layout file dialog_pay_success. It simplifies
 * access to views in the layout, although it does not eliminate the need for
 * the use of view IDs. Each object contains references to the views, which
 * have IDs in the layout file.
 * 
 */
public final class DialogPaySuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id iv_close and must be an ImageView or one of its subclasses.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTip;

    private DialogPaySuccessBinding(@NonNull RelativeLayout rootView,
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
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that never attaches and passes no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view at the layout root instead of
        // the parent.
        View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
        // Attaching on request needs a parent; if it is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySuccessBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, and id then names that view. For example, with
        // tv_content missing, the error names tv_content and the later two ids are never searched.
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

            // Only reached with all four views present; the cast throws ClassCastException for a
            // root that is not a RelativeLayout.
            return new DialogPaySuccessBinding((RelativeLayout) rootView, ivClose,
                    tvContent, tvRefresh, tvTip);
        }
        // Resolves the numeric id into its "package:id/name" text for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
