/*
 * ViewPager that can be locked so it ignores swipes and page changes. On page index 1 it accepts a
 * down event only near the screen's left or right edge. A page-change listener records the
 * selected page, and setLock returns to that page before locking.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.codec.AppUtils;

public class LockableViewPager extends ViewPager {
    private int mCurrentViewPosition;
    /**
     * Width in pixels of the hosting activity's default display, read once at construction for the
     * right-edge test.
     */
    private int screenWidth;
    private int dip8;
    private int mPosition = 0;
    private boolean locked = false;//是否锁上 不接受不处理时间

    public LockableViewPager(Context context) {
        super(context);
        init(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22.5, truncated to 22.
        return (int) (dpValue * scale + 0.5f);
    }

    private void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        AppUtils.getActivity(context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        dip8 = dip2px(context, 8);
        addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                mCurrentViewPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    /**
     * 处于第二页时只响应落在左右边缘 8dp 内的按下事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) return false;
        // With screenWidth 1080 and dip8 22, raw x 10 or 1070 returns true and x 540 returns
        // false; the down event itself is never handed to ViewPager's handler.
        if (mPosition == 1 && ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getRawX();
            return x < dip8 || screenWidth - x < dip8;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (locked) return;
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (locked) return;
        super.setCurrentItem(item);
    }

    public void setLock(boolean lock) {
        if (lock == this.locked) return;
        // This runs before locked is set because setCurrentItem returns early once locked; it
        // jumps to the last selected page without animation.
        if (lock) setCurrentItem(mCurrentViewPosition, false);
        this.locked = lock;
    }
}
