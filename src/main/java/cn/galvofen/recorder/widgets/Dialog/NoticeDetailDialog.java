/*
 * Shows a centered notice with two choices, built entirely in the constructor. The window is sized
 * to 80% of the screen width, and outside touches do not close it. The tv_know view calls the
 * confirm listener and leaves the dialog open. The tv_no_tip view dismisses the dialog and
 * finishes every activity tracked by ActivityUtils, so declining closes the app's screens.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.galvofen.recorder.R;

import com.blankj.utilcode.util.ActivityUtils;

public class NoticeDetailDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private AgreeListener agreeListener;

    public void setConfirmListener(AgreeListener listener) {
        agreeListener = listener;
    }

    public NoticeDetailDialog(Activity context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // The content is set in the constructor, so the views exist when init registers their
        // clicks right after.
        setContentView(R.layout.dialog_notice_detail);
        init();
    }

    private void init() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics m = mContext.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide display gives lp.width = 864. The cast drops any fraction.
        lp.width = (int) (m.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_know).setOnClickListener(this);
        findViewById(R.id.tv_no_tip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Calls the listener only and does not dismiss, so the listener decides whether the
            // dialog closes.
            case R.id.tv_know:
                if (agreeListener != null) {
                    agreeListener.doConfirm();
                }
                break;
            case R.id.tv_no_tip:
                dismiss();
                ActivityUtils.finishAllActivities();
                break;
        }
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void show() {
        super.show();
    }

    public interface AgreeListener {
        void doConfirm();
    }
}
