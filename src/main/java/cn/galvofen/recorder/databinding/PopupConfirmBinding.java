/*
 * Binds the popup_confirm layout: a RelativeLayout root with left and right TextView buttons, an
 * ImageView close control and a content TextView. bind resolves these four views in order and
 * throws a NullPointerException naming the first missing one, so a returned binding always has all
 * four set. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the view.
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

public final class PopupConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so a Button in the layout would still satisfy the lookup because Button
     * extends TextView.
     */
    @NonNull
    public final TextView btnLeftButton;

    @NonNull
    public final TextView btnRightButton;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCententStr;

    private PopupConfirmBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnLeftButton, @NonNull TextView btnRightButton,
            @NonNull ImageView ivClose, @NonNull TextView tvCententStr) {
        this.rootView = rootView;
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.ivClose = ivClose;
        this.tvCententStr = tvCententStr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root. With true the inflater would
        // return the parent, and the RelativeLayout cast in bind would apply to the wrong view.
        View root = inflater.inflate(R.layout.popup_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each step stores its ID first. With iv_close missing, the block exits after two
            // successful lookups and id is R.id.iv_close.
            id = R.id.btn_left_button;
            TextView btnLeftButton = rootView.findViewById(id);
            if (btnLeftButton == null) {
                break missingId;
            }

            id = R.id.btn_right_button;
            TextView btnRightButton = rootView.findViewById(id);
            if (btnRightButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_centent_str;
            TextView tvCententStr = rootView.findViewById(id);
            if (tvCententStr == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is
            // thrown.
            return new PopupConfirmBinding((RelativeLayout) rootView, btnLeftButton,
                    btnRightButton, ivClose, tvCententStr);
        }
        // Builds the message from the resource name rather than the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
