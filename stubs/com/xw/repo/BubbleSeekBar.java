// Stand-in for BubbleSeekBar: Android's SeekBar (int progress, android:max sections) that draws
// the custom section texts under its track.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SparseArray<String> sectionTexts = new SparseArray<>();

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + (int) (textPaint.getTextSize() * 1.5f));
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        // Passes getMax() as the section count, where the real BubbleSeekBar passes its own
        // bsb_section_count setting.
        sectionTexts = customSectionTextArray.onCustomize(getMax(), sectionTexts);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // No progress bubble is drawn here, unlike the real BubbleSeekBar.
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() - textPaint.descent();
        for (int i = 0; i < sectionTexts.size(); i++) {
            float x = getPaddingLeft() + width * sectionTexts.keyAt(i) / Math.max(getMax(), 1);
            canvas.drawText(sectionTexts.valueAt(i), x, y, textPaint);
        }
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}
