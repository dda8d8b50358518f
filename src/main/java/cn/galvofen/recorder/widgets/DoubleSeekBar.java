/*
 * DoubleSeekBar is a custom View. The toX and toValue helpers map between values and pixels over a
 * track inset by one thumb radius. onDraw draws the track, the selection between the two thumbs,
 * and the play-position line. onTouchEvent chooses a thumb on ACTION_DOWN and moves it on each
 * ACTION_MOVE, notifying the listener every time. Releasing the finger is not reported.
 */
package cn.galvofen.recorder.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar with two thumbs for choosing a selection between minValue and maxValue, and a line at
 * the play position. Dragging a thumb reports both ends to OnChanged.
 */
public class DoubleSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dragging keeps leftValue at or below rightValue. setMaxValue resets the selection to the
     * full range.
     */
    private long minValue, maxValue, leftValue, rightValue, currentPosition;
    /**
     * Set on ACTION_DOWN and used for the rest of that gesture.
     */
    private boolean isDragLeft;
    private OnChanged onChanged;

    public interface OnChanged {
        void onChange(long leftLongValue, long rightLongValue);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChanged(OnChanged onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * The selection is reset to the whole range.
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        leftValue = minValue;
        rightValue = maxValue;
        invalidate();
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
        leftValue = minValue;
        invalidate();
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    /**
     * The thumb radius is a quarter of the height. The track is inset by this much at each end, so
     * thumbs at the extremes stay inside the view.
     */
    private float radius() {
        return getHeight() / 4f;
    }

    private float toX(long value) {
        // The range is at least 1, which avoids dividing by zero when min equals max. For example,
        // at width 200, height 40 and range 0..1000: radius 10, so value 500 maps to 10 + 180 ×
        // 500 / 1000 = 100.
        float range = Math.max(1, maxValue - minValue);
        return radius() + (getWidth() - 2 * radius()) * (value - minValue) / range;
    }

    private long toValue(float x) {
        float ratio = (x - radius()) / (getWidth() - 2 * radius());
        // The ratio is clamped to 0..1, so touches past either end land on minValue or maxValue.
        // In the example above, x = 0 gives 0 and x = 195 gives 1000.
        return minValue + (long) (Math.min(1f, Math.max(0f, ratio)) * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The line strokes are half the thumb radius thick.
        mPaint.setStrokeWidth(radius() / 2);
        mPaint.setColor(Color.parseColor("#C7C7C7"));
        canvas.drawLine(radius(), centerY, getWidth() - radius(), centerY, mPaint);
        mPaint.setColor(Color.parseColor("#4866FB"));
        canvas.drawLine(toX(leftValue), centerY, toX(rightValue), centerY, mPaint);
        canvas.drawCircle(toX(leftValue), centerY, radius(), mPaint);
        canvas.drawCircle(toX(rightValue), centerY, radius(), mPaint);
        mPaint.setColor(Color.parseColor("#FD472B"));
        // The play-position line runs the full height of the view.
        canvas.drawLine(toX(currentPosition), 0, toX(currentPosition), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch left of the left thumb, or nearer to it, grabs the left thumb. Otherwise it
            // grabs the right thumb, including on a tie. For example, with the thumbs at 50 and
            // 150, a touch at 90 is 40 from the left thumb and 60 from the right, so it picks
            // left.
            isDragLeft = x < toX(leftValue) || Math.abs(x - toX(leftValue)) < Math.abs(x - toX(rightValue));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isDragLeft) {
                // The value is clamped against the other thumb so the two thumbs cannot cross.
                leftValue = Math.min(toValue(x), rightValue);
            } else {
                rightValue = Math.max(toValue(x), leftValue);
            }
            if (onChanged != null) {
                onChanged.onChange(leftValue, rightValue);
            }
            invalidate();
        }
        // Returning true for every action, including DOWN, keeps the MOVE events of the gesture
        // coming to this view.
        return true;
    }
}
