/*
 * Binds the layout_default_empty_list layout, a RelativeLayout root holding the iv_empty
 * ImageView. The inflate overloads inflate that layout and call bind. bind requires iv_empty to be
 * present and otherwise throws a NullPointerException naming it.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * 没有数据时的view
 *
 */
public final class LayoutDefaultEmptyListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by R.id.iv_empty anywhere under the root, not only among direct children.
     */
    @NonNull
    public final ImageView ivEmpty;

    private LayoutDefaultEmptyListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultEmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The view is added after inflation, so
        // bind always receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.layout_default_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDefaultEmptyListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new LayoutDefaultEmptyListBinding((RelativeLayout) rootView, ivEmpty);
        }
        // Only reached through the break, with id still set to R.id.iv_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
