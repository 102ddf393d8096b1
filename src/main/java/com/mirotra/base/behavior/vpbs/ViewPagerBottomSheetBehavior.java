package com.mirotra.base.behavior.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet behaviour of the main screen's pager sheet (MainTabsPage): Material's
 * BottomSheetBehavior that also reports every slide offset to one slideCallback.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** Hears the sheet's slide offset (0 collapsed .. 1 expanded) on every frame of a slide. */
    public interface SlideCallback {
        void onSlide(float offset);
    }

    public SlideCallback slideCallback;

    public ViewPagerBottomSheetBehavior() {
        super();
        forwardSlides();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardSlides();
    }

    private void forwardSlides() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                SlideCallback callback = slideCallback;
                if (callback != null) {
                    callback.onSlide(slideOffset);
                }
            }
        });
    }

    /**
     * The behaviour of a CoordinatorLayout child; a child that has none of this kind yet gets one.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = coordinatorParams.getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            behavior = new ViewPagerBottomSheetBehavior<V>();
            coordinatorParams.setBehavior(behavior);
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }
}
