// Stand-in for XPopup 2.x PopupPosition: the side a drawer popup opens from (Right; otherwise the left).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
