/*
 * Runs a redraw loop: start sets the flag and invalidates, and each onDraw paints two opposite
 * arcs, advances the angle and schedules the next frame. stop clears the flag, so the next onDraw
 * returns before scheduling anything and the loop ends.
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
 * Spinning loading ring: two arcs turn while started; nothing is drawn once stopped.
 */
public class RotateLoading extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isStart;
    private int mAngle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#4866FB"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        isStart = true;
        invalidate();
    }

    public void stop() {
        isStart = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isStart) {
            return;
        }
        // Stroke is a tenth of the shorter side and the rect is inset by it, keeping the stroke
        // inside the view; a 100x100 view gives stroke 10 and a rect from 10 to 90.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mRect, mAngle, 100, false, mPaint);
        canvas.drawArc(mRect, mAngle + 180, 100, false, mPaint);
        mAngle = (mAngle + 10) % 360;
        postInvalidateOnAnimation();
    }
}
