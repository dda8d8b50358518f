/*
 * Binds the item_audio_tag_drawer layout, a RelativeLayout root with one TextView, tvTagTime.
 * inflate creates the tree and passes it to bind, which requires that single child and otherwise
 * throws with its resource name. The private constructor just stores the root and the child.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemAudioTagDrawerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTagTime;

    private ItemAudioTagDrawerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTagTime) {
        this.rootView = rootView;
        this.tvTagTime = tvTagTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioTagDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioTagDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audio_tag_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioTagDrawerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // With one lookup, the labeled block leaves two outcomes: the binding is returned, or id
        // is still R.id.tv_tag_time when the error is built.
        missingId: {
            id = R.id.tv_tag_time;
            TextView tvTagTime = rootView.findViewById(id);
            if (tvTagTime == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a root of another type throws
            // ClassCastException after the child lookup.
            return new ItemAudioTagDrawerBinding((RelativeLayout) rootView, tvTagTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
