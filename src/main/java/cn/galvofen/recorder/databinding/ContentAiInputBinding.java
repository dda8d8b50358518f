/*
 * Binds the content_ai_input layout and exposes its clear button, text input, tips text and
 * progress bar next to the LinearLayout root. inflate builds the tree without attaching it, adds
 * it to a parent only on request, and passes it to bind. bind resolves each child by ID once and
 * builds the instance, and no lookup happens again afterwards.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * content_ai_input 布局的 ViewBinding，对应 res/layout/content_ai_input.xml。
 */
public final class ContentAiInputBinding implements ViewBinding {

    private final LinearLayout rootView;

    /** 清空按钮 Button */
    public final Button aiClear;

    /** AI 文本输入框 */
    public final EditText aiEditText;

    /** 输入提示 TextView */
    public final TextView inputTips;

    /** 加载进度条 ProgressBar */
    public final ProgressBar progressBar;

    private ContentAiInputBinding(LinearLayout rootView,
                                  Button aiClear,
                                  EditText aiEditText,
                                  TextView inputTips,
                                  ProgressBar progressBar) {
        this.rootView = rootView;
        this.aiClear = aiClear;
        this.aiEditText = aiEditText;
        this.inputTips = inputTips;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentAiInputBinding inflate(LayoutInflater inflater) {
        // Inflates detached: with no parent, layout attributes on the root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ContentAiInputBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps inflation from attaching the root; attaching happens through addView below.
        // That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_ai_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentAiInputBinding bind(View rootView) {
        // id is reused for each lookup, so the throw reports the ID that just failed. Checks run
        // clear button, edit text, tips, then progress bar, and the first missing view stops
        // binding.
        int id;

        id = R.id.ai_clear;
        Button aiClear = rootView.findViewById(id);
        if (aiClear == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.ai_edit_text;
        EditText aiEditText = rootView.findViewById(id);
        if (aiEditText == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.input_tips;
        TextView inputTips = rootView.findViewById(id);
        if (inputTips == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar == null) {
            throw missingRequiredViewException(rootView, id);
        }

        // The cast requires the root to be a LinearLayout. Any other root type throws
        // ClassCastException, and only after all four children were found.
        return new ContentAiInputBinding((LinearLayout) rootView,
                aiClear, aiEditText, inputTips, progressBar);
    }

    private static NullPointerException missingRequiredViewException(
            View rootView,
            int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
