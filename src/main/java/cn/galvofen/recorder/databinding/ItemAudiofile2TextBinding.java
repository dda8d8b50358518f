/*
 * Binds the item_audiofile_2_text layout, a LinearLayout holding an EditText and a TextView, so
 * both can be reached without further lookups. inflate inflates the tree, optionally adds it to
 * parent, and hands it to bind. bind requires both children by id and builds the instance through
 * the private constructor. Otherwise it throws with the first missing id's name.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemAudiofile2TextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etItemContent;

    @NonNull
    public final TextView tvItemTime;

    private ItemAudiofile2TextBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etItemContent, @NonNull TextView tvItemTime) {
        this.rootView = rootView;
        this.etItemContent = etItemContent;
        this.tvItemTime = tvItemTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudiofile2TextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudiofile2TextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets that parent supply the root's
        // LayoutParams; addView below attaches only when asked.
        View root = inflater.inflate(R.layout.item_audiofile_2_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudiofile2TextBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.et_item_content;
            // The EditText is looked up first, so if both views are missing the message names
            // et_item_content.
            EditText etItemContent = rootView.findViewById(id);
            if (etItemContent == null) {
                break missingId;
            }

            id = R.id.tv_item_time;
            TextView tvItemTime = rootView.findViewById(id);
            if (tvItemTime == null) {
                break missingId;
            }

            // The root is cast last; a root that is not a LinearLayout throws ClassCastException
            // after both children are found.
            return new ItemAudiofile2TextBinding((LinearLayout) rootView, etItemContent, tvItemTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
