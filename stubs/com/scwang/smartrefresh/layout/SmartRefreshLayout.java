// Stand-in for SmartRefreshLayout 1.x: wraps its one content view; pulling down while the content is at its top
// refreshes, pulling up or scrolling to its end loads more, and finishRefresh/finishLoadMore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stacks the header, content and footer in a vertical LinearLayout and acts only when the finger
 * lifts: a drag of more than 60 dp down at the top refreshes, and one up at the end loads more.
 * Unlike SmartRefreshLayout, the content does not follow the finger, and the header and footer
 * just appear or vanish.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View content, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true, busy;
    private float downY;
    private final int slop;
    private final float pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        pull = getResources().getDisplayMetrics().density * 60;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Only a real scroll (y moved) that reaches the end loads more; layout passes report no move.
        content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y != oldY && v.canScrollVertically(-1) && !v.canScrollVertically(1)) loadMore();
        });
        setRefreshHeader(new ClassicsHeader(getContext()));
        setRefreshFooter(new ClassicsFooter(getContext()));
    }

    public void setRefreshHeader(ClassicsHeader view) {
        removeView(header);
        header = view;
        view.setVisibility(GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(ClassicsFooter view) {
        removeView(footer);
        footer = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * Returns nothing here, unlike the library, whose finishRefresh returns the RefreshLayout so
     * calls can be chained.
     */
    public void finishRefresh() {
        header.setVisibility(GONE);
        busy = false;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        footer.setVisibility(GONE);
        busy = false;
        return this;
    }

    private void refresh() {
        if (busy || refreshListener == null) return;
        busy = true;
        header.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (busy || !enableLoadMore || loadMoreListener == null) return;
        busy = true;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || busy) return false;
        float dy = e.getY() - downY;
        return dy > slop && !content.canScrollVertically(-1) || dy < -slop && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > pull) refresh();
            else if (dy < -pull) loadMore();
        }
        return true;
    }
}
