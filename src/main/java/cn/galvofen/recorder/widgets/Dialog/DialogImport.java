/*
 * Shows a confirm dialog with a title, one or two messages and yes/no buttons. The back key and
 * outside touches cannot close it. The setters only store strings and listeners. onCreate inflates
 * the layout, looks up the views, copies every non-null string onto them and then attaches the
 * button handlers. Text set after onCreate has run therefore never reaches the views. Listeners
 * are read when a button is clicked, so they can be set at any time. The ad container found in the
 * layout is hidden when the dialog leaves its window.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;

public class DialogImport extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private Activity mContext;

    private FrameLayout adBannerContainer;
    private Button yes;
    private Button no;
    private TextView titleTv;
    private TextView messageTv;
    private TextView messageTv2;

    private String titleStr;
    private String messageStr;
    private String messageStr2;
    private String yesStr;
    private String noStr;
    private String mAdPosition;

    /**
     * A null label keeps whatever label was stored before. The listener is always replaced, so
     * passing null removes it.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * adPosition is kept for the ad check run at the end of initData. The dialog_custom style is
     * applied to the window.
     */
    public DialogImport(Activity context, String adPosition) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.mAdPosition = adPosition;
    }

    /**
     * 在 onCreate 绑定数据
     * 在 initView 使用控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 定义dialog的布局
        setContentView(R.layout.dialog_import);
        // Neither an outside touch nor back closes the dialog. The button handlers below do not
        // dismiss it either, so the caller's listeners must do that.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Order matters: initData and initEvent dereference the view fields that initView fills,
        // so running them first would throw NullPointerException.
        initView();  // 初始化内部控件
        initData();  // 绑定数据
        initEvent();  // 添加事件
    }

    private void initEvent() {
        // The listener field is read on each click, so a listener set after show still takes
        // effect. With none set, the tap does nothing.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);  // 设置标题
        }

        if (messageStr != null) {
            messageTv.setText(messageStr);  // 设置提示信息
        }

        // The second message view is only made visible when text was given. Otherwise its
        // visibility stays as the layout defines it.
        if (messageStr2 != null) {
            messageTv2.setVisibility(View.VISIBLE);
            messageTv2.setText(messageStr2);  // 设置提示信息2
        }

        if (yesStr != null) {
            yes.setText(yesStr);
        }

        if (noStr != null) {
            no.setText(noStr);
        }

        ctrlAd();
    }

    private void ctrlAd() {
        if (TextUtils.isEmpty(mAdPosition)) {

        }
    }

    private void initView() {
        adBannerContainer = findViewById(R.id.flContainer);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        messageTv2 = findViewById(R.id.message2);
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setMessage2(String messageStr2) {
        this.messageStr2 = messageStr2;
    }

    // 监听器
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * adBannerContainer is assigned in initView, so this relies on onCreate having run before the
     * dialog is detached.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adBannerContainer.setVisibility(View.GONE);
    }
}
