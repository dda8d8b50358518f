// Stand-in for XPopup 2.x PopupInfo: the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, hasShadowBg = true;
    public SimpleCallback xPopupCallback;
    public View atView;
    public PopupPosition popupPosition;
}
