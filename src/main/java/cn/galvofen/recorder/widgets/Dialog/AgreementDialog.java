/*
 * Shows a centered agreement prompt with three underlined links that open pages in
 * BrowserActivity, plus agree and disagree views that call a ConfirmListener set by the caller.
 * onCreate centers the window, installs a back-key handler and then calls init. init inflates the
 * layout, routes every clickable view to onClick and sizes the window to 80% of the screen width.
 * The constructor's context is cast to Activity both for finishing on back and for starting the
 * browser, so a context that is not an Activity fails with ClassCastException.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.browser.BrowserActivity;

/**
 * 用户协议对话框
 */

public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplied by the host: doConfirm runs when the agree view is tapped and doCancel when the
     * disagree view is tapped. The dialog never dismisses itself on either tap, so closing it is
     * up to the listener.
     */
    public interface ConfirmListener {

        void doConfirm();

        void doCancel();
    }

    /**
     * Used to inflate the layout, to read display metrics and, through a cast, as the Activity to
     * finish or to start the browser from.
     */
    private Context mContext;
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public AgreementDialog(Context context) {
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
        // A back press with repeat count 0 finishes the whole host activity rather than just
        // closing the dialog; repeated back events return false and fall through to the dialog's
        // default key handling.
        OnKeyListener keylistener = (dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                ((Activity) mContext).finish();
                return true;
            } else {
                return false;
            }
        };
        // Outside touches are ignored, so the only ways out are agree, disagree or back.
        this.setCanceledOnTouchOutside(false);
        setOnKeyListener(keylistener);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's layout_width from XML has no effect; the
        // width is set on the window at the end of init instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_agreement, null);
        setContentView(view);
        TextView mTvServer = view.findViewById(R.id.tv_server);
        TextView mTvPrivacy = view.findViewById(R.id.tv_privacy);
        TextView mTvThirdSdk = view.findViewById(R.id.tv_third_sdk);
        TextView mTvAgree = view.findViewById(R.id.tv_agree);
        TextView mTvDisagree = view.findViewById(R.id.tv_disagree);
        // setFlags replaces the paint's existing flags instead of adding to them, which is why
        // anti-aliasing is switched back on right after.
        mTvThirdSdk.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvThirdSdk.getPaint().setAntiAlias(true);// 抗锯齿

        mTvServer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvServer.getPaint().setAntiAlias(true);// 抗锯齿

        mTvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvPrivacy.getPaint().setAntiAlias(true);// 抗锯齿
        // All five views share this dialog as their listener, and onClick tells them apart by view
        // id.
        mTvAgree.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
        mTvServer.setOnClickListener(this);
        mTvPrivacy.setOnClickListener(this);
        mTvThirdSdk.setOnClickListener(this);


        // 宽度设为屏幕宽度的80%
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // For example, a 1080 px wide screen gives 864 px; the int cast drops any fraction.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        mWindow.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Each link starts BrowserActivity with a page address and a title; the agree and disagree
        // cases only forward to the listener.
        switch (v.getId()) {
            case R.id.tv_server:
                BrowserActivity.actionStart((Activity) mContext, "http://www.app-host.example/html/eula_recorder.html", "用户许可");
                break;
            case R.id.tv_privacy:
                BrowserActivity.actionStart((Activity) mContext, "http://www.app-host.example/html/privacy_recorder.html", "隐私政策");
                break;
            case R.id.tv_third_sdk:
                BrowserActivity.actionStart((Activity) mContext, "http://www.app-host.example/sdk_recorder.txt", "第三方SDK列表");
                break;
            case R.id.tv_agree:
                // With no listener set, agree and disagree taps do nothing and the dialog stays
                // open.
                if (confirmListener != null) {
                    confirmListener.doConfirm();
                }
                break;
            case R.id.tv_disagree:
                if (confirmListener != null) {
                    confirmListener.doCancel();
                }
                break;
        }
    }
}
