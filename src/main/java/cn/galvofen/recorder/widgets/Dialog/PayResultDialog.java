/*
 * PayResultDialog keeps the title, message and button text in fields and puts them into the
 * dialog_pay_result views only in onCreate. The yes button calls the optional listener, and the
 * close icon dismisses the dialog. The width is set last, after the content view exists.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.galvofen.recorder.R;

/**
 * Result of a payment: a title, a message (its clickable spans work) and one button. Texts set
 * before show() are kept and applied when the views are created. The close icon dismisses.
 */
public class PayResultDialog extends Dialog {

    public interface OnYesOnclickListener {
        void onYesClick();
    }

    private Context mContext;
    private String title;
    /**
     * A CharSequence, so styled or clickable spans reach the TextView unchanged.
     */
    private CharSequence message;
    private String yesStr;
    private OnYesOnclickListener yesOnclickListener;

    public PayResultDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    /**
     * Only stores the text, which onCreate reads once. A call after the dialog has first been
     * shown does not change what is on screen.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setYesOnclickListener(String yesStr, OnYesOnclickListener listener) {
        this.yesStr = yesStr;
        this.yesOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_result, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        TextView tvMessage = view.findViewById(R.id.message);
        tvMessage.setText(message);
        // Without LinkMovementMethod, ClickableSpans in the message would show but not respond to
        // taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        Button yes = view.findViewById(R.id.yes);
        yes.setText(yesStr);
        // The yes button does not dismiss. The listener must call dismiss() if the dialog should
        // close.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        // The close icon is the only control here that dismisses the dialog.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
    }
}
