/*
 * Shows a centred star-rating popup that builds its whole layout in the constructor, so setRanting
 * works before show. Pressing the estimate text passes the bar's current value to the optional
 * ConfirmListener and then dismisses. The close icon only dismisses. Touches outside do not cancel
 * the dialog.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.galvofen.recorder.R;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class RatingStarDialog extends Dialog implements View.OnClickListener {

    private ConfirmListener confirmListener;
    private ZzRatingBar ratingStar;
    private Activity mContext;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The content view is set here rather than in onCreate, which makes ratingStar available
     * straight after construction.
     */
    public RatingStarDialog(final Activity context) {
        super(context, R.style.dialog_custom);
        mContext = context;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_rating_star);
        init();
    }

    /**
     * Relies on init having found ratingStar, which the constructor ensures. The value is handed
     * to the bar unchanged.
     */
    public void setRanting(int ranting) {
        ratingStar.setRating(ranting);
    }

    private void init() {
        //init dialog params
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the screen width: a 720 px wide screen gives 576 px.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        ratingStar = findViewById(R.id.rating_star);

        findViewById(R.id.tv_estimate).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_estimate:
                if (confirmListener != null) {
                    // The rating is read at click time, so it reflects the user's changes, not
                    // just the value given to setRanting.
                    confirmListener.doConfirm(ratingStar.getRating());
                }
                // Dismisses even when no listener is set.
                this.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ConfirmListener {
        void doConfirm(int rating);
    }
}
