/*
 * Paints the grey track over the whole view, then the coloured fill over the same rect with only
 * its right edge moved; setCurrentCount stores the count, capped at 100, and redraws.
 */
package cn.galvofen.recorder.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded progress bar filled to currentCount out of 100.
 */
public class SpringProgressView extends View {
    private static final float MAX_COUNT = 100f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int currentCount;

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = Math.min(currentCount, (int) MAX_COUNT);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The fill width scales with the count: a 200 px wide view at count 30 ends the fill at
        // 60. Both shapes keep corners of half the height.
        mRect.right = getWidth() * currentCount / MAX_COUNT;
        mPaint.setColor(Color.parseColor("#4866FB"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
