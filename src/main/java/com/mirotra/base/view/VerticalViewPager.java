/*
 * Makes ViewPager vertical in two steps. The page transformer cancels the built-in horizontal
 * slide and moves pages along Y instead. Touch coordinates are swapped so that vertical drags read
 * as horizontal ones.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        // Disable the overscroll drawing
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public static final class VerticalPageTransformer implements ViewPager.PageTransformer {
        /**
         * Cancels the horizontal slide and moves the page vertically instead; pages out of view
         * are hidden.
         */
        @Override
        public void transformPage(View view, float position) {
            if (position < -1 || position > 1) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // At position -1, translating by width times -position holds the page at x 0, and
                // the Y shift puts it one page height above.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Swaps axes proportionally: on a 1080 by 1920 view, a touch at (108, 1440) becomes (810,
        // 192).
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;

        ev.setLocation(swappedX, swappedY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The event is changed in place and still goes on to the children, so the swap is undone
        // after the check.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
