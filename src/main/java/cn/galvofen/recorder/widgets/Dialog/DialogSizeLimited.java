/*
 * Shows a size-limit notice with a title, a styled message, a second message, a close icon and two
 * buttons, each tied to a caller-supplied callback. Callers store strings and listeners before the
 * first show. onCreate inflates the layout, finds the views, copies the stored text onto them and
 * attaches click handlers that read the listener fields at click time. An outside touch cancels
 * the dialog. The back key dismisses it and shows a short toast. None of the click handlers
 * dismisses the dialog, so the callbacks must do so themselves.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.galvofen.recorder.R;

public class DialogSizeLimited extends Dialog {

    private onCloseOnclickListener closeOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private Activity mContext;

    private ImageButton cancel;
    private Button left;
    private Button right;
    private TextView titleTv;
    private TextView messageTv;
    private TextView messageTv2;

    private String titleStr;
    private SpannableString messageStr;
    private String messageStr2;
    private String yesStr;
    private String noStr;

    /**
     * A null label keeps the previously stored label. The listener is always replaced, even by
     * null.
     */
    public void setLeftOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setRightOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * Used only by the close icon's handler. Without it, tapping the icon does nothing.
     */
    public void setCloseOnclickListener(onCloseOnclickListener onCloseOnclickListener) {
        this.closeOnclickListener = onCloseOnclickListener;
    }

    public DialogSizeLimited(Activity context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    /**
     * 在 onCreate 绑定数据
     * 在 initView 使用控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 定义dialog的布局
        setContentView(R.layout.dialog_transfer_size_limited);
        // Outside touches cancel the dialog. The back key is handled separately in onKeyDown.
        setCanceledOnTouchOutside(true);
        // initView must come first, because initData and initEvent dereference the view fields it
        // fills.
        initView();  // 初始化内部控件
        initData();  // 绑定数据
        initEvent();  // 添加事件
    }

    private void initEvent() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // The close icon only calls the close listener and never dismisses by itself.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeOnclickListener != null) {
                    closeOnclickListener.onCloseClick();
                }
            }
        });
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);  // 设置标题
        }

        // Passing the SpannableString keeps its spans, so styled runs in the message render as
        // styled text.
        if (messageStr != null) {
            messageTv.setText(messageStr);  // 设置提示信息
        }

        if (messageStr2 != null) {
            messageTv2.setText(messageStr2);  // 设置提示信息
        }

        // Unlike the title and messages, the button labels are set even when no label was stored.
        // A null label makes the button show empty text instead of the layout's label.
        if (left != null) {
            left.setText(yesStr);
        }

        if (right != null) {
            right.setText(noStr);
        }
    }

    private void initView() {
        cancel = findViewById(R.id.close);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        messageTv2 = findViewById(R.id.message2);
    }

    /**
     * Stored only. It is applied in initData, so it must be called before the first show.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(SpannableString message) {
        messageStr = message;
    }

    public void setMessage2(String messageStr2) {
        this.messageStr2 = messageStr2;
    }

    /**
     * 监听按键事件，按返回键关闭弹框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and shows a short "取消" toast, then the default key handling
        // still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            Toast.makeText(getContext(), "取消", Toast.LENGTH_SHORT).show();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 监听器
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onCloseOnclickListener {
        public void onCloseClick();
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
