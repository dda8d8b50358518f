// Stand-in for XPopup 2.x AttachPopupView: a popup just below the view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Always places the popup directly below the anchor, whereas XPopup's AttachPopupView shows it
 * above when there is no room below.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams lp, View content) {
        View at = popupInfo.atView;
        if (at == null) {
            super.place(lp, content);
            return;
        }
        int[] a = new int[2], c = new int[2];
        at.getLocationInWindow(a);
        content.getLocationInWindow(c);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = a[0] - c[0];
        lp.topMargin = a[1] - c[1] + at.getHeight();
    }
}
