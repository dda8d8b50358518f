/*
 * Shows a centred text-entry dialog with a caller-given title, a hint naming the character limit,
 * and an input field capped at that limit. The views are set up in the constructor, so
 * setEdtContent works before showing. Confirm reads the text and rejects empty input with a toast.
 * Otherwise it passes the text to the optional ConfirmListener without dismissing. The delete text
 * only dismisses.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;

public class SignUpdateDialog extends Dialog implements View.OnClickListener {

    private ConfirmListener confirmListener;
    private String title;
    private int length;
    private EditText edtContent;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * length is both the number shown in the hint and the input's maximum. For example, 10 limits
     * the field to 10 characters.
     */
    public SignUpdateDialog(Context context, String title, int length) {
        super(context, R.style.dialog_custom);
        this.title = title;
        this.length = length;
        setContentView(R.layout.dialog_sign_update);
        init();
    }

    private void init() {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        TextView tv_des = findViewById(R.id.tv_des);
        TextView tv_title = findViewById(R.id.tv_title);
        edtContent = findViewById(R.id.edt_content);

        tv_title.setText(title);
        tv_des.setText("请输入" + length + "个字以内的内容");
        // LengthFilter cuts typed or pasted text down to length characters, so the confirmed
        // content never exceeds it.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * Clears the input field, so a reused instance starts empty.
     */
    public void setEdtContent() {
        edtContent.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                String content = edtContent.getText().toString();
                // Empty input keeps the dialog open, shows a toast and never reaches the listener.
                if (StringUtils.isEmpty(content)) {
                    ToastHelper.showDefaultToast("数据不能为空");
                    break;
                }
                // The dialog stays open after a valid confirm; dismissing is left to the listener.
                if (confirmListener != null) {
                    confirmListener.doConfirm(content);
                }
                break;
        }
    }

    public interface ConfirmListener {
        void doConfirm(String content);
    }
}
