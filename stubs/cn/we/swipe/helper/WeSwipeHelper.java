// Stand-in for WeSwipe's WeSwipeHelper: what a row's view holder tells WeSwipe.
package cn.we.swipe.helper;

import android.view.View;

public class WeSwipeHelper {
    public interface SwipeLayoutTypeCallBack {
        /** How far the row slides open, in px. */
        float getSwipeWidth();

        /** The view that slides. */
        View needSwipeLayout();

        /** The view over the menu while the row is closed. */
        View onScreenView();
    }
}
