// Stand-in for WeSwipe: dragging a row of a RecyclerView to the left slides its needSwipeLayout() view open by up
// to getSwipeWidth(), revealing what lies beneath; it stays open past half way, and a touch on another row or the
// row's recycling closes it.
package cn.we.swipe.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe implements RecyclerView.OnItemTouchListener {
    private View open, drag;
    private float width, downX, downY, startX;
    private boolean dragging;
    private int slop;

    public static WeSwipe attach(RecyclerView recyclerView) {
        WeSwipe swipe = new WeSwipe();
        swipe.slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(swipe);
        recyclerView.addRecyclerListener(holder -> {
            if (holder instanceof WeSwipeHelper.SwipeLayoutTypeCallBack) {
                View view = ((WeSwipeHelper.SwipeLayoutTypeCallBack) holder).needSwipeLayout();
                view.setTranslationX(0);
                if (view == swipe.open) swipe.open = null;
            }
        });
        return swipe;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
            View child = rv.findChildViewUnder(downX, downY);
            RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
            drag = null;
            if (holder instanceof WeSwipeHelper.SwipeLayoutTypeCallBack) {
                WeSwipeHelper.SwipeLayoutTypeCallBack callBack = (WeSwipeHelper.SwipeLayoutTypeCallBack) holder;
                drag = callBack.needSwipeLayout();
                width = callBack.getSwipeWidth();
                startX = drag.getTranslationX();
            }
            if (open != null && open != drag) {
                open.animate().translationX(0);
                open = null;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && drag != null && !dragging) {
            float dx = e.getX() - downX;
            dragging = Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e.getY() - downY);
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            drag.setTranslationX(Math.max(-width, Math.min(0, startX + e.getX() - downX)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean opened = drag.getTranslationX() < -width / 2;
            drag.animate().translationX(opened ? -width : 0);
            open = opened ? drag : null;
            dragging = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
