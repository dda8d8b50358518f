/*
 * Binds the item_center_content layout, a RelativeLayout holding two ImageViews, four TextViews, a
 * RelativeLayout and a plain View, into typed final references. inflate builds the tree and passes
 * it to bind. bind resolves the eight children by id in declaration order, stops at the first
 * absent one and throws with its resource name. Otherwise it builds the instance through the
 * private constructor. Callers read the public fields directly, and getRoot returns the root
 * RelativeLayout itself.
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

public final class ItemCenterContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout layoutTime;

    @NonNull
    public final ImageView mIvImage;

    @NonNull
    public final TextView mTvContent;

    @NonNull
    public final TextView mTvVIP;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvOpenVip;

    /**
     * Typed as plain View, so any view carrying view_line satisfies the lookup; the other fields
     * need a matching subclass.
     */
    @NonNull
    public final View viewLine;

    private ItemCenterContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull RelativeLayout layoutTime, @NonNull ImageView mIvImage,
            @NonNull TextView mTvContent, @NonNull TextView mTvVIP, @NonNull TextView tvNumber,
            @NonNull TextView tvOpenVip, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.layoutTime = layoutTime;
        this.mIvImage = mIvImage;
        this.mTvContent = mTvContent;
        this.mTvVIP = mTvVIP;
        this.tvNumber = tvNumber;
        this.tvOpenVip = tvOpenVip;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no LayoutParams at inflation; the
        // three-argument overload with the intended container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_center_content, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCenterContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            // The typed assignment casts the found view to ImageView; a view with this id that is
            // not an ImageView throws ClassCastException rather than breaking to the error below.
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_time;
            RelativeLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.mIvImage;
            ImageView mIvImage = rootView.findViewById(id);
            if (mIvImage == null) {
                break missingId;
            }

            id = R.id.mTvContent;
            TextView mTvContent = rootView.findViewById(id);
            if (mTvContent == null) {
                break missingId;
            }

            id = R.id.mTvVIP;
            TextView mTvVIP = rootView.findViewById(id);
            if (mTvVIP == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvOpenVip;
            TextView tvOpenVip = rootView.findViewById(id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.view_line;
            // No cast narrows a View result, so this check fails only when no view with view_line
            // exists in the tree.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemCenterContentBinding((RelativeLayout) rootView, ivArrow, layoutTime,
                    mIvImage, mTvContent, mTvVIP, tvNumber, tvOpenVip, viewLine);
        }
        // Example: if tvOpenVip is absent but the six views before it exist, id is R.id.tvOpenVip
        // at the break and the message ends in id/tvOpenVip; view_line is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
