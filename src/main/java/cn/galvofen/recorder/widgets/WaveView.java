/*
 * putValue appends an entry, drops the oldest ones until the list fits the current width, and
 * redraws; onDraw then walks the list newest first, from the right edge leftward.
 */
package cn.galvofen.recorder.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galvofen.recorder.entity.WaveEntity;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Recording waveform: one bar per volume value (0-100), newest at the right edge; a tagged value
 * is drawn as a full-height marker.
 */
public class WaveView extends View {
    private static final int STEP = 8;
    private final LinkedList<WaveEntity> mValues = new LinkedList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(STEP / 2f);
    }

    public void putValue(WaveEntity entity) {
        mValues.addLast(entity);
        // Keeps at most width / STEP entries, but at least one, so a view with zero width still
        // keeps the latest value; 400 px keeps 50.
        while (mValues.size() > Math.max(1, getWidth() / STEP)) {
            mValues.removeFirst();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() - STEP / 2f;
        Iterator<WaveEntity> it = mValues.descendingIterator();
        for (; it.hasNext() && x > 0; x -= STEP) {
            WaveEntity entity = it.next();
            // Volume is clamped to 0..100 and scaled to half the height, with at least 1 px, so
            // silence still shows; height 80 and volume 50 draw from 20 to 60.
            float half = entity.isTag() ? centerY
                    : Math.max(1f, centerY * Math.min(100, Math.max(0, entity.getVolume())) / 100f);
            mPaint.setColor(entity.isTag() ? Color.parseColor("#FD472B") : Color.parseColor("#4866FB"));
            canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
        }
    }
}
