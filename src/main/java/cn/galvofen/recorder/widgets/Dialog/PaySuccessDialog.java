/*
 * Shows a centred pay-success popup. The constructor only stores the context and style; the layout
 * is built in onCreate, so the views exist only once the dialog is first shown. The close icon
 * dismisses the dialog. The refresh text only forwards to the optional ConfirmListener and leaves
 * the dialog open, so the listener decides what happens next.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvofen.recorder.R;

public class PaySuccessDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private ConfirmListener confirmListener;

    public PaySuccessDialog(Context context, String str) {
        this(context);
    }

    /**
     * The context is kept because init inflates the layout and reads the screen width from it.
     */
    public PaySuccessDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init dialog params
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        init();
    }

    private void init() {
        // The layout is inflated with a null parent, so the root's XML layout attributes are not
        // applied; the window width set below decides the size instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_success, null);
        setContentView(view);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvRefresh = view.findViewById(R.id.tv_refresh);

        tvRefresh.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen width, truncated to an int: a 1080 px wide display gives
        // 864 px.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_refresh:
                // Without a listener, a refresh click does nothing.
                if (confirmListener != null) {
                    confirmListener.doConfirm();
                }
                break;
        }
    }

    /**
     * Callback for the refresh action; it carries no data.
     */
    public interface ConfirmListener {
        void doConfirm();
    }

}
