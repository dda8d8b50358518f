/*
 * Binds the content_ai_voice_type layout: two ImageViews and a RecyclerView are found under a
 * LinearLayout root and kept as final fields. Creation runs inflate, then an optional addView,
 * then bind. bind can also be called on a tree inflated elsewhere, as long as it contains all
 * three IDs.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * content_ai_voice_type 布局的 ViewBinding，对应 res/layout/content_ai_voice_type.xml。
 */
public final class ContentAiVoiceTypeBinding implements ViewBinding {

    private final LinearLayout rootView;

    /** 音色头像 ImageView */
    public final ImageView aiVoicerIv;

    /** 悬浮图片 ImageView */
    public final ImageView itemVoiceTypeHoverPic;

    /** 音色列表 RecyclerView */
    public final RecyclerView recyclerViewAi;

    private ContentAiVoiceTypeBinding(LinearLayout rootView,
                                      ImageView aiVoicerIv,
                                      ImageView itemVoiceTypeHoverPic,
                                      RecyclerView recyclerViewAi) {
        this.rootView = rootView;
        this.aiVoicerIv = aiVoicerIv;
        this.itemVoiceTypeHoverPic = itemVoiceTypeHoverPic;
        this.recyclerViewAi = recyclerViewAi;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentAiVoiceTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentAiVoiceTypeBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent. The separate addView leaves attaching to the caller and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.content_ai_voice_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentAiVoiceTypeBinding bind(View rootView) {
        // Lookups run in field order, and findViewById searches the root and its descendants. The
        // first ID not found raises the NullPointerException built by the helper below.
        int id;

        id = R.id.ai_voicer_iv;
        ImageView aiVoicerIv = rootView.findViewById(id);
        if (aiVoicerIv == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.item_voice_type_hover_pic;
        ImageView itemVoiceTypeHoverPic = rootView.findViewById(id);
        if (itemVoiceTypeHoverPic == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.recycler_view_ai;
        RecyclerView recyclerViewAi = rootView.findViewById(id);
        if (recyclerViewAi == null) {
            throw missingRequiredViewException(rootView, id);
        }

        // The root is cast only after all three lookups succeed. A root that is not a LinearLayout
        // throws ClassCastException instead of the missing-view error.
        return new ContentAiVoiceTypeBinding((LinearLayout) rootView,
                aiVoicerIv, itemVoiceTypeHoverPic, recyclerViewAi);
    }

    private static NullPointerException missingRequiredViewException(
            View rootView,
            int id) {
        // Resolves the numeric ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
