/*
 * Shows a centred confirmation for changing the phone number, built entirely in the constructor.
 * setPhone fills the message with the stored current number and the new one, so call it before
 * show. Cancel dismisses. Sure only calls the optional AgreeListener and leaves the dialog open.
 * Touches outside do not cancel the dialog.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;

public class SureChangePhoneDialog extends Dialog implements View.OnClickListener {

    private AgreeListener agreeListener;
    private Activity mContext;
    private TextView tvContent;

    public void setConfirmListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * Setting the content view here means tvContent exists right after construction, ready for
     * setPhone.
     */
    public SureChangePhoneDialog(final Activity context) {
        super(context, R.style.dialog_custom);
        mContext = context;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_sure_change_phone);
        init();
    }

    private void init() {
        //init dialog params
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the screen width, truncated: 1080 px becomes 864 px.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setPhone(String phone) {
        // The current number is read from SharedPreferencesHelper under "phone_num" on each call
        // and formatted by StringUtils.changPhoneNumber. The new number is inserted into the
        // markup unchanged, inside a font tag that Html.fromHtml renders in that colour.
        tvContent.setText(Html.fromHtml("确定要把" + StringUtils.changPhoneNumber(SharedPreferencesHelper.getString("phone_num")) + "改为<font color= \"#F44236\">" + phone + "</font>?"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener, sure does nothing and the dialog stays open.
                if (agreeListener != null) {
                    agreeListener.doConfirm();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Callback fired when the user confirms the change; it carries no data.
     */
    public interface AgreeListener {
        void doConfirm();
    }
}
