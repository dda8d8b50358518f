// Stand-in for XPopup 2.x CenterPopupView: a popup in the middle of the screen, at most getMaxWidth() wide.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Side padding leaves the centred view no more than getMaxWidth().
        int side = Math.max(0, (MeasureSpec.getSize(widthMeasureSpec) - getMaxWidth()) / 2);
        setPadding(side, 0, side, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
