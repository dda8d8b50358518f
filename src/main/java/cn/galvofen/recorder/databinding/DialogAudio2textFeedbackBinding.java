/*
 * Binds the audio-to-text feedback dialog layout: a close image, a submit text, a checkbox, three
 * radio buttons and their RadioGroup, all under a RelativeLayout root. Either inflate overload
 * inflates detached, attaches on request, and then calls bind. bind resolves the seven views by ID
 * in field order and fails on the first one that is absent. The binding holds view references
 * only; checked and selected state stays in the views themselves.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * The constructor is private, so instances come only from inflate or bind. Each field is fixed
 * once bound.
 */
public final class DialogAudio2textFeedbackBinding implements ViewBinding {

    /** 根布局 RelativeLayout */
    private final RelativeLayout rootView;

    /** 关闭按钮 ImageView */
    public final ImageView btnClose;

    /** 提交按钮 TextView */
    public final TextView btnSubmit;

    /** 勾选框 CheckBox */
    public final CheckBox cbView;

    /** 单选选项 1 */
    public final RadioButton rbt1;

    /** 单选选项 2 */
    public final RadioButton rbt2;

    /** 单选选项 3 */
    public final RadioButton rbt3;

    /** 单选分组 RadioGroup */
    public final RadioGroup rgRoot;

    private DialogAudio2textFeedbackBinding(
            RelativeLayout rootView,
            ImageView btnClose,
            TextView btnSubmit,
            CheckBox cbView,
            RadioButton rbt1,
            RadioButton rbt2,
            RadioButton rbt3,
            RadioGroup rgRoot) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.cbView = cbView;
        this.rbt1 = rbt1;
        this.rbt2 = rbt2;
        this.rbt3 = rbt3;
        this.rgRoot = rgRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    // 使用工厂方法创建实例
    public static DialogAudio2textFeedbackBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static DialogAudio2textFeedbackBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below does, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_audio2text_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAudio2textFeedbackBinding bind(View rootView) {
        // Each lookup is checked before the next one runs, so a layout that lacks both btn_close
        // and rg_root reports btn_close.
        final ImageView btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            throw missingId(rootView, R.id.btn_close);
        }

        final TextView btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            throw missingId(rootView, R.id.btn_submit);
        }

        final CheckBox cbView = rootView.findViewById(R.id.cb_view);
        if (cbView == null) {
            throw missingId(rootView, R.id.cb_view);
        }

        final RadioButton rbt1 = rootView.findViewById(R.id.rbt_1);
        if (rbt1 == null) {
            throw missingId(rootView, R.id.rbt_1);
        }

        final RadioButton rbt2 = rootView.findViewById(R.id.rbt_2);
        if (rbt2 == null) {
            throw missingId(rootView, R.id.rbt_2);
        }

        final RadioButton rbt3 = rootView.findViewById(R.id.rbt_3);
        if (rbt3 == null) {
            throw missingId(rootView, R.id.rbt_3);
        }

        // rg_root is looked up by its own ID, not taken as the buttons' parent, so bind puts no
        // requirement on where the radio buttons sit.
        final RadioGroup rgRoot = rootView.findViewById(R.id.rg_root);
        if (rgRoot == null) {
            throw missingId(rootView, R.id.rg_root);
        }

        // The cast to RelativeLayout runs last. A root of another type throws ClassCastException.
        return new DialogAudio2textFeedbackBinding(
                (RelativeLayout) rootView, btnClose, btnSubmit, cbView, rbt1, rbt2, rbt3, rgRoot);
    }

    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
