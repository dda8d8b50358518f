/*
 * A ProgressDialog that replaces its content with the dialog_loading layout and, when a
 * constructor was given a non-empty message, shows it in the mTv text view. Touches on the dialog
 * are swallowed, while key handling is left to ProgressDialog.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.utils.StringUtils;

public class CommonProgressDialog extends ProgressDialog {

    /**
     * Set only by the constructors and read once in onCreate; a null or empty value keeps the
     * layout's own text.
     */
    private String progressText;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    public CommonProgressDialog(Context context, int theme, String progressText) {
        super(context, theme);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText) {
        super(context);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText, boolean isShowLog) {
        super(context);
        this.progressText = progressText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the view that ProgressDialog built in super.onCreate, so what is shown is
        // dialog_loading and not the stock progress layout.
        setContentView(R.layout.dialog_loading);
        if (StringUtils.isNotEmpty(progressText)) {
            ((TextView) findViewById(R.id.mTv)).setText(progressText);
        }
    }

    /**
     * Thin alias for setOnDismissListener.
     */
    public void setDismissListener(OnDismissListener onDismissListene) {
        setOnDismissListener(onDismissListene);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Skips Dialog's default touch handling, which is what cancels on an outside touch, so
        // touches never close this dialog.
        return false;
    }
}
