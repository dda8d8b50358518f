/*
 * Binds the item_ai_voice_catogory layout, a LinearLayout holding two ImageViews and a title
 * TextView, into one object with direct references. inflate creates the view tree and hands it to
 * bind. bind resolves the three children by id, throws on the first missing one, and otherwise
 * calls the private constructor.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemAiVoiceCatogoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemVoiceTypeHoverPic;

    @NonNull
    public final ImageView itemVoiceTypePic;

    @NonNull
    public final TextView itemVoiceTypeTitle;

    private ItemAiVoiceCatogoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemVoiceTypeHoverPic, @NonNull ImageView itemVoiceTypePic,
            @NonNull TextView itemVoiceTypeTitle) {
        this.rootView = rootView;
        this.itemVoiceTypeHoverPic = itemVoiceTypeHoverPic;
        this.itemVoiceTypePic = itemVoiceTypePic;
        this.itemVoiceTypeTitle = itemVoiceTypeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiVoiceCatogoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiVoiceCatogoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching gives the root LayoutParams from that parent; the
        // view is added below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_voice_catogory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiVoiceCatogoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Lookups run in field order; if only item_voice_type_title is missing, both image
            // checks pass and the error names item_voice_type_title.
            id = R.id.item_voice_type_hover_pic;
            ImageView itemVoiceTypeHoverPic = rootView.findViewById(id);
            if (itemVoiceTypeHoverPic == null) {
                break missingId;
            }

            id = R.id.item_voice_type_pic;
            ImageView itemVoiceTypePic = rootView.findViewById(id);
            if (itemVoiceTypePic == null) {
                break missingId;
            }

            id = R.id.item_voice_type_title;
            TextView itemVoiceTypeTitle = rootView.findViewById(id);
            if (itemVoiceTypeTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all three children are found; a root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new ItemAiVoiceCatogoryBinding((LinearLayout) rootView, itemVoiceTypeHoverPic,
                    itemVoiceTypePic, itemVoiceTypeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
