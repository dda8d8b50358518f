// Stand-in for XPopup 2.x DrawerPopupView: a full-height popup at the left edge, or the right one for
// PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams lp, View content) {
        lp.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        lp.height = LayoutParams.MATCH_PARENT;
    }
}
