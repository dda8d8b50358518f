/*
 * Combines a BannerViewPager and a row of dots from banner_layout. setAdapter wraps the
 * BannerAdapter in a PagerAdapter that reuses removed page views, builds one dot per page and
 * marks the first. The page listener added in the constructor keeps the dots in step with the
 * pager. mLoop reads mAdapter, so setAdapter must run before the first tick that startLoop
 * schedules.
 */
package cn.galvofen.recorder.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvofen.recorder.databinding.BannerLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-looping banner (banner_layout): pages come from a BannerAdapter, one dot per page marks the
 * current one, and startLoop turns to the next page every few seconds, back to the first after
 * the last.
 */
public class BannerView extends FrameLayout {
    /**
     * Milliseconds before the first page turn and between later turns.
     */
    private static final long LOOP_DELAY = 3000;
    private final BannerLayoutBinding mBind;
    private BannerAdapter mAdapter;
    /**
     * Moves to the next page modulo the page count: with 4 pages, page 3 goes to (3 + 1) % 4 = 0.
     * With 0 or 1 page it stays put. It reposts itself every time, so it keeps running until it is
     * removed.
     */
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getCount();
            if (count > 1) {
                mBind.bannerViewPager.setCurrentItem((mBind.bannerViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, LOOP_DELAY);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated layout this FrameLayout's child.
        mBind = BannerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBind.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setAdapter(BannerAdapter adapter, Context context) {
        mAdapter = adapter;
        mBind.bannerViewPager.setAdapter(new PagerAdapter() {
            // Holds views taken out by destroyItem. They are handed back to adapter.getView as the
            // view to reuse; null is passed when none is free.
            private final List<View> mRecycled = new ArrayList<>();

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view, so a plain identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = adapter.getView(position, mRecycled.isEmpty() ? null : mRecycled.remove(0));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                mRecycled.add((View) object);
            }
        });
        mBind.dotContainer.removeAllViews();
        // The dot size is 6 dp in pixels. At density 3.0 this gives 18 px dots with 9 px margins
        // on each side.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            mBind.dotContainer.addView(dot, params);
        }
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mBind.dotContainer.getChildCount(); i++) {
            GradientDrawable drawable = (GradientDrawable) mBind.dotContainer.getChildAt(i).getBackground();
            // The current dot is white; the others are white at alpha 0x80.
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        }
    }

    public void setScrollerDuration(int duration) {
        // Passes the duration to BannerViewPager's reflection-based setter.
        mBind.bannerViewPager.setScrollDuration(duration);
    }

    public void startLoop() {
        // Removing the pending callback first means repeated calls never run two loops at once or
        // speed up the turns.
        removeCallbacks(mLoop);
        postDelayed(mLoop, LOOP_DELAY);
    }
}
