/*
 * Shows a centered pay-failure dialog with a close icon and a refresh button. onCreate centers the
 * window, then init inflates the layout, routes both clicks to this dialog and widens the window
 * to 80% of the screen width. Close dismisses the dialog. Refresh calls the confirm listener and
 * leaves the dialog open.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvofen.recorder.R;

public class PayFailDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ConfirmListener confirmListener;


    /**
     * The listener is read on each click, so it can be set before or after show.
     */
    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public PayFailDialog(Context context, String orderId) {
        this(context);
    }

    public PayFailDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        init();
    }

    private void init() {
        // The layout is inflated with the stored context and no parent, and is then made the
        // dialog's content.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_fail, null);
        setContentView(v);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvTip = v.findViewById(R.id.tv_tip);
        ImageView ivClose = v.findViewById(R.id.iv_close);
        TextView tvRefresh = v.findViewById(R.id.tv_refresh);
        tvRefresh.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics m = mContext.getResources().getDisplayMetrics();
        // Example: a 720-pixel-wide display gives lp.width = 576. The cast truncates any fraction.
        lp.width = (int) (m.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Refresh does not dismiss the dialog, so a retry started by the listener runs while
            // the dialog stays visible.
            case R.id.tv_refresh:
                if (confirmListener != null) {
                    confirmListener.doConfirm();
                }
                break;
        }
    }

    public interface ConfirmListener {
        void doConfirm();
    }
}
