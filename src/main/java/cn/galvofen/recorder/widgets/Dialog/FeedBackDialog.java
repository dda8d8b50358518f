/*
 * FeedBackDialog is a centred custom dialog that inflates dialog_feedback and sends the confirm
 * and cancel clicks to an optional ConfirmListener. The layout is built in onCreate. The listener
 * can therefore be set before or after show().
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

import cn.galvofen.recorder.R;

/**
 * Shown after feedback is sent. Neither button dismisses the dialog; the listener decides.
 */
public class FeedBackDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmListener {

        void doConfirm();

        void doCancel();
    }

    private Context mContext;
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public FeedBackDialog(Context context) {
        // Applies the app's dialog_custom theme.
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
        // Runs after super.onCreate, when the dialog's window is available.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_feedback, null);
        setContentView(view);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        // 宽度设为屏幕宽度的80%
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        // Writing the attributes back is what applies the new width to the window.
        mWindow.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons do nothing and the dialog stays open.
        if (confirmListener == null) {
            return;
        }
        if (v.getId() == R.id.confirm) {
            confirmListener.doConfirm();
        } else {
            confirmListener.doCancel();
        }
    }
}
