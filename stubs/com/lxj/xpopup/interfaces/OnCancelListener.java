// Stand-in for XPopup 2.x OnCancelListener: the cancel button of XPopup.Builder.asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
