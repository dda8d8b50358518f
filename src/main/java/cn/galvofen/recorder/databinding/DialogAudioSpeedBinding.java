/*
 * Binds the dialog_audio_speed layout and exposes its BubbleSeekBar and confirm text under a
 * LinearLayout root. inflate creates the tree detached and adds it to the parent if asked. bind
 * then looks up both views and builds the instance.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

import com.xw.repo.BubbleSeekBar;

/**
 * dialog_audio_speed 布局的 ViewBinding。
 *
 * @see R.layout#dialog_audio_speed
 */
public final class DialogAudioSpeedBinding implements ViewBinding {

    /**
     * 根布局 LinearLayout
     */
    private final LinearLayout mRootView;

    /**
     * 气泡拖动条 BubbleSeekBar
     */
    public final BubbleSeekBar bsbView;

    /**
     * 确认 TextView
     */
    public final TextView btnConfirm;

    private DialogAudioSpeedBinding(LinearLayout rootView, BubbleSeekBar bsbView, TextView btnConfirm) {
        this.mRootView = rootView;
        this.bsbView = bsbView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return mRootView;
    }

    public static DialogAudioSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAudioSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout params, while false leaves attaching to
        // addView. That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_audio_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAudioSpeedBinding bind(View rootView) {
        // id holds the ID being checked, so the throw reports that one. bsb_view is checked before
        // btn_confirm.
        int id;

        id = R.id.bsb_view;
        BubbleSeekBar bsbView = rootView.findViewById(id);
        if (bsbView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btn_confirm;
        TextView btnConfirm = rootView.findViewById(id);
        if (btnConfirm == null) {
            throw missingId(rootView, id);
        }

        // mRootView receives this same view. The cast fails with ClassCastException if the root is
        // not a LinearLayout.
        return new DialogAudioSpeedBinding((LinearLayout) rootView, bsbView, btnConfirm);
    }

    private static NullPointerException missingId(View rootView, int missingId) {
        // The message ends with the full resource name of the missing ID.
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(missingId));
    }
}
