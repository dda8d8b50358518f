/*
 * Inflates or wraps the fragment_tools layout and keeps direct references to its root
 * LinearLayout, six TextViews and one ImageButton, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which resolves every child by id and builds the instance
 * through the private constructor. bind can also be called on a view tree inflated elsewhere. Once
 * built, the object only hands back the references it was given, and getRoot returns the top-level
 * view.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class FragmentToolsBinding implements ViewBinding {
    /**
     * Top-level view of the layout; it is the same object as llRoot, because bind passes the cast
     * root into both parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView toolAiTv;

    @NonNull
    public final TextView toolAudioCutTv;

    @NonNull
    public final TextView toolRecodeTv;

    @NonNull
    public final TextView toolTranslateTv;

    @NonNull
    public final TextView toolVideo2audioAudio;

    @NonNull
    public final TextView toolVideo2audioTv;

    @NonNull
    public final ImageButton toolVipBannerIvbtn;

    private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView toolAiTv, @NonNull TextView toolAudioCutTv,
            @NonNull TextView toolRecodeTv, @NonNull TextView toolTranslateTv,
            @NonNull TextView toolVideo2audioAudio, @NonNull TextView toolVideo2audioTv,
            @NonNull ImageButton toolVipBannerIvbtn) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.toolAiTv = toolAiTv;
        this.toolAudioCutTv = toolAudioCutTv;
        this.toolRecodeTv = toolRecodeTv;
        this.toolTranslateTv = toolTranslateTv;
        this.toolVideo2audioAudio = toolVideo2audioAudio;
        this.toolVideo2audioTv = toolVideo2audioTv;
        this.toolVipBannerIvbtn = toolVipBannerIvbtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no parent to produce
     * LayoutParams from at inflation time.
     */
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the parent supply LayoutParams
        // for the root without adding it yet; attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than with a missing-id error.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tool_ai_tv;
            // findViewById searches rootView and its descendants; the assignment to TextView casts
            // the result, so a view with this id that is not a TextView throws ClassCastException.
            TextView toolAiTv = rootView.findViewById(id);
            if (toolAiTv == null) {
                break missingId;
            }

            id = R.id.tool_audio_cut_tv;
            TextView toolAudioCutTv = rootView.findViewById(id);
            if (toolAudioCutTv == null) {
                break missingId;
            }

            id = R.id.tool_recode_tv;
            TextView toolRecodeTv = rootView.findViewById(id);
            if (toolRecodeTv == null) {
                break missingId;
            }

            id = R.id.tool_translate_tv;
            TextView toolTranslateTv = rootView.findViewById(id);
            if (toolTranslateTv == null) {
                break missingId;
            }

            id = R.id.tool_video2audio_audio;
            TextView toolVideo2audioAudio = rootView.findViewById(id);
            if (toolVideo2audioAudio == null) {
                break missingId;
            }

            id = R.id.tool_video2audio_tv;
            TextView toolVideo2audioTv = rootView.findViewById(id);
            if (toolVideo2audioTv == null) {
                break missingId;
            }

            id = R.id.tool_vip_banner_ivbtn;
            ImageButton toolVipBannerIvbtn = rootView.findViewById(id);
            if (toolVipBannerIvbtn == null) {
                break missingId;
            }

            return new FragmentToolsBinding((LinearLayout) rootView, llRoot, toolAiTv,
                    toolAudioCutTv, toolRecodeTv, toolTranslateTv, toolVideo2audioAudio,
                    toolVideo2audioTv, toolVipBannerIvbtn);
        }
        // For example, if tool_recode_tv is absent, the two earlier checks pass, id holds
        // R.id.tool_recode_tv, and the message ends in id/tool_recode_tv; only the first missing
        // view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
