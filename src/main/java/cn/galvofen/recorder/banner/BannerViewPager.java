/*
 * Swaps ViewPager's private scroller, through reflection, for one that keeps ViewPager's own
 * interpolator but replaces every requested scroll duration with the given one.
 */
package cn.galvofen.recorder.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page change animation lasts the given duration.
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDuration(final int duration) {
        try {
            // These are ViewPager's private fields. If one is missing, the exception is caught and
            // printed, and the default animation stays.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Every scroll this pager starts uses the fixed duration, including the settle
                    // after a drag.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
