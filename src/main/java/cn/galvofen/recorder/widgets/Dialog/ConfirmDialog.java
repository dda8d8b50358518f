/*
 * Shows a centered confirm/cancel dialog whose title, two description lines and button labels can
 * be set either before or after it is built. Each setter stores its strings in fields and, once
 * init has bound the views, also writes them to the views. init applies whatever was stored
 * earlier and keeps the layout's defaults where a value is empty. Button taps go to an optional
 * ConfirmListener and never close the dialog by themselves. cancelVisible is read only in init, so
 * it has to be set before the first show.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.StringUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmListener {

        void doConfirm();

        void doCancel();
    }

    private Context mContext;
    /**
     * Defaults to true; false makes init hide the cancel view with GONE, so it also takes up no
     * space.
     */
    private boolean cancelVisible = true;
    private ConfirmListener confirmListener;

    /**
     * Pending texts kept here because the views do not exist until onCreate runs init.
     */
    private String title;
    private String confirm;
    private String cancel;
    private String content;
    private String content2;

    /**
     * Null until init runs; the setters check them to decide whether to update the screen right
     * away.
     */
    private TextView tvTitle;
    private TextView tvDescribe2;
    private TextView tvDescribe;
    private TextView tvConfirm;
    private TextView tvCancel;

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.title);
        tvDescribe = view.findViewById(R.id.describe);
        tvDescribe2 = view.findViewById(R.id.describe2);
        tvConfirm = view.findViewById(R.id.confirm);
        tvCancel = view.findViewById(R.id.cancel);
        // A null or empty value leaves the text defined in dialog_confirm unchanged.
        if (StringUtils.isNotEmpty(title))
            tvTitle.setText(title);
        if (StringUtils.isNotEmpty(content))
            tvDescribe.setText(content);
        if (StringUtils.isNotEmpty(content2))
            tvDescribe2.setText(content2);
        if (BeanUtils.isNotEmpty(confirm))
            tvConfirm.setText(confirm);
        if (BeanUtils.isNotEmpty(cancel))
            tvCancel.setText(cancel);

        // Takes effect only at init; changing cancelVisible after the dialog is built does not
        // show or hide the view.
        if (!cancelVisible) {
            tvCancel.setVisibility(View.GONE);
        }
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // 宽度设为屏幕宽度的80%
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Same 80% rule as the other dialogs: for example, a 720 px wide screen gives a 576 px
        // window.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        mWindow.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        // Only the confirm and cancel views are given this listener, and each just forwards to
        // ConfirmListener when one is set.
        switch (v.getId()) {
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.doConfirm();
                }
                break;
            case R.id.cancel:
                if (confirmListener != null) {
                    confirmListener.doCancel();
                }
                break;
        }
    }

    /**
     * Before init this only stores the values. After init both views change together, and only
     * when content is non-empty, so a call with empty content updates the fields but leaves the
     * screen as it was.
     */
    public void setContent(String title, String content) {
        this.title = title;
        this.content = content;
        if (BeanUtils.isNotEmpty(tvTitle) &&
                BeanUtils.isNotEmpty(content)) {
            tvTitle.setText(title);
            tvDescribe.setText(content);
        }
    }

    /**
     * After init the second line is updated only when the new text is non-empty; before init it is
     * just stored.
     */
    public void setDesc2(String content2) {
        this.content2 = content2;
        if (tvDescribe2 != null && BeanUtils.isNotEmpty(content2))
            tvDescribe2.setText(content2);
    }

    /**
     * Stored for init. If the button views are already bound, both labels are rewritten at once
     * without the emptiness check that init applies.
     */
    public void setBtnText(String confirm, String cancel) {
        this.confirm = confirm;
        this.cancel = cancel;
        if (BeanUtils.isNotEmpty(tvConfirm) &&
                BeanUtils.isNotEmpty(tvCancel)) {
            tvConfirm.setText(confirm);
            tvCancel.setText(cancel);
        }
    }
}
