/*
 * Lets callers set how long ViewPager page animations take. At construction it swaps the pager's
 * private Scroller for a DurationScroller through reflection, and setScrollDuration then changes
 * that scroller's duration.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.mirotra.base.util.CrashReporter;

import java.lang.reflect.Field;

/**
 * 自定义时延的 ViewPager
 */
public class CustomDurationViewPager extends ViewPager {
    private DurationScroller mScroller = null;

    public CustomDurationViewPager(Context context) {
        super(context);
        init();
    }

    public CustomDurationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        try {
            // If the private field is missing or inaccessible, the error is reported, mScroller
            // stays null and setScrollDuration does nothing.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            mScroller = new DurationScroller(getContext(),
                    new DecelerateInterpolator());
            scroller.set(this, mScroller);
        } catch (Exception e) {
            CrashReporter.reportError(e);
        }
    }

    /*
     * 4 参数的 startScroll 使用自定义的滑动时延
     * 默认是0.5秒滑动
     */
    public static final class DurationScroller extends Scroller {
        public int duration = 500;

        public DurationScroller(Context context, DecelerateInterpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Only this four-argument form is redirected to duration, 500 ms by default; calls that
         * pass their own duration keep it.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            startScroll(startX, startY, dx, dy, duration);
        }
    }

    /**
     * 设置滑动时延
     *
     * @param milliseconds 毫秒为单位
     */
    public void setScrollDuration(int milliseconds) {
        if (mScroller != null)
            mScroller.duration = milliseconds;
    }

}
