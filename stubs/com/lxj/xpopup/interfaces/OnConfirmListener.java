// Stand-in for XPopup 2.x OnConfirmListener: the confirm button of XPopup.Builder.asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
