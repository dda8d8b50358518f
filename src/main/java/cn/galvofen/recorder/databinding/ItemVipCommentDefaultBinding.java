/*
 * Holds typed references into the item_vip_comment_default layout: its root LinearLayout and the
 * intro_pic ImageView. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the child once and throws if it is absent, so callers use fields instead of repeated
 * lookups.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemVipCommentDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved once in bind and non-null for the life of the binding, because bind throws rather
     * than store a missing view.
     */
    @NonNull
    public final ImageView introPic;

    private ItemVipCommentDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView introPic) {
        this.rootView = rootView;
        this.introPic = introPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipCommentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipCommentDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_comment_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipCommentDefaultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before the lookup so that after a break it still holds the ID that
            // was not found.
            id = R.id.intro_pic;
            ImageView introPic = rootView.findViewById(id);
            if (introPic == null) {
                break missingId;
            }

            return new ItemVipCommentDefaultBinding((LinearLayout) rootView, introPic);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
