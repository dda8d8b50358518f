/*
 * Inflates or wraps the header_bar_base layout and keeps typed references to the header's title
 * and its left and right image, text and container views. Both inflate overloads funnel into bind,
 * which looks up all eight children by id in a fixed order and stops at the first one absent. Only
 * when every lookup succeeds does it build the instance through the private constructor. The
 * references are final and set once, so a binding stays tied to the view tree it was built from.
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

public final class HeaderBarBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout layoutLeft;

    @NonNull
    public final RelativeLayout layoutRight;

    /**
     * Found by id like the other children, so it is a separate view from rootView unless the root
     * itself carries R.id.toolbar.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private HeaderBarBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight, @NonNull RelativeLayout layoutLeft,
            @NonNull RelativeLayout layoutRight, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.toolbar = toolbar;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBarBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_bar_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarBaseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // with both iv_right and tv_title absent, id is R.id.iv_right at the break.
            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.layout_left;
            // The assignment casts to RelativeLayout, so a view with this id of another type
            // raises ClassCastException here instead of the missing-view error.
            RelativeLayout layoutLeft = rootView.findViewById(id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = R.id.layout_right;
            RelativeLayout layoutRight = rootView.findViewById(id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after all lookups pass, so a missing child is reported
            // before a wrong root type would be.
            return new HeaderBarBaseBinding((RelativeLayout) rootView, ivLeft, ivRight, layoutLeft,
                    layoutRight, toolbar, tvLeft, tvRight, tvTitle);
        }
        // getResourceName turns the int id into its full resource name, of the form
        // package:id/entry, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
