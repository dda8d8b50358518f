/*
 * Inflates the header layout into itself and wires both tap areas once, in the constructor. Each
 * tap reads the current listener when it happens, so setting or replacing the listener later needs
 * no rewiring; title and left icon are written straight into the bound views.
 */
package cn.galvofen.recorder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.galvofen.recorder.databinding.HeaderBarBaseBinding;

/**
 * Page header built from header_bar_base: a title, and left and right areas whose taps go to the
 * TitleBarClickListener.
 */
public class TitleBarView extends FrameLayout {
    private final HeaderBarBaseBinding mBind;
    private TitleBarClickListener mListener;

    public interface TitleBarClickListener {
        void leftClick();

        void rightClick();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBind = HeaderBarBaseBinding.inflate(LayoutInflater.from(context), this, true);
        // A tap while no listener is set, or after it is set to null, does nothing.
        mBind.layoutLeft.setOnClickListener(v -> {
            if (mListener != null) mListener.leftClick();
        });
        mBind.layoutRight.setOnClickListener(v -> {
            if (mListener != null) mListener.rightClick();
        });
    }

    public void setTitleBarClickListener(TitleBarClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mBind.tvTitle.setText(title);
    }

    /**
     * 0 clears the left icon.
     */
    public void setLeftDrawable(int resId) {
        mBind.ivLeft.setImageResource(resId);
    }
}
