/*
 * ConstraintLayout acting as a nested-scroll parent that turns vertical scroll a child leaves
 * unconsumed into Tween progress. Consumed pixels build up in the observable delta, capped at
 * startDistance. Each change calls updateStart or updateEnd, which divide by their distance and
 * set the tween's progress. Tweens come from the host activity's ContentBinder factory by integer
 * key, and both distances default to 100 dp as converted by that binder.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mirotra.base.util.IntArrayUtils;

import app.animation.Tween;
import app.model.ContentBinder;
import androidx.core.view.NestedScrollingParent3;
import app.view.BaseActivity;

public class NestedScrollConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    /**
     * Pixels taken so far. ObservableInt notifies only when the value actually changes.
     */
    private final ObservableInt delta = new ObservableInt();

    private ContentBinder animatorHost;
    private float startDistance;
    private float endDistance;
    private Tween startAnimation;
    private Tween endAnimation;

    private final Tween.TweenListener mListener = new TweenStateListener();
    private void updateStart(float progress) {
        // Converts pixels to a fraction: with startDistance 300, a delta of 150 gives progress
        // 0.5.
        progress /= startDistance;
        if (startAnimation != null) {
            startAnimation.setProgress(progress);
        }
    }

    private void updateEnd(float progress) {
        progress /= endDistance;
        if (endAnimation != null) {
            endAnimation.setProgress(progress);
        }
    }

    public NestedScrollConstraintLayout(Context context) {
        this(context, null);
    }

    public NestedScrollConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollConstraintLayout(final Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout previews have no BaseActivity to look up, so editor rendering skips all setup.
        if (isInEditMode()) return;

        ContentBinder host;
        synchronized (ContentBinder.class) {
            host = BaseActivity.from(context).lifecycleHelper;
        }
        animatorHost = host;
        startDistance = animatorHost.dpToPx(100);
        endDistance = startDistance;
        delta.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                float dy = delta.get();//get value
                // Zero passes both tests, so at delta 0 both tweens are set to progress 0.
                if (dy >= 0) {
                    updateStart(dy);
                }
                if (dy <= 0) {
                    updateEnd(dy);
                }
            }
        });
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes,
                                       int type) {
        return IntArrayUtils.containsFlags(new int[]{View.SCROLL_AXIS_VERTICAL}, nestedScrollAxes);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(View target, int type) {

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int
            dyUnconsumed, int type) {

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int
            dyUnconsumed, int type, int[] consumed) {
        // Example: startDistance 300, delta 250 and dyUnconsumed 80 give startMore 50, so 50 is
        // added to consumed[1] and delta becomes 300, driving the start tween to progress 1.0.
        if (dyUnconsumed > 0) {
            float startMore = startDistance - delta.get();
            float yNow = dyUnconsumed < startMore ? dyUnconsumed : startMore;
            consumed[1] += yNow;
            delta.set((int) (delta.get() + yNow));
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {

    }

    public void setStartAnimation(int start) {
        // A zero key keeps the current tween; the shared listener is then attached to whichever
        // tween is set.
        if (start != 0) {
            startAnimation = (Tween) animatorHost.defaultFactory.get(start);
        }
        if (startAnimation != null) {
            startAnimation.addListener(mListener);
        }
    }

    public void setEndAnimation(int end) {
        if (end != 0) {
            endAnimation = (Tween) animatorHost.defaultFactory.get(end);
        }
        if (endAnimation != null) {
            endAnimation.addListener(mListener);
        }
    }

    /**
     * Pixels; this takes effect at the next change of delta, not immediately.
     */
    public void setStartDistance(int pixel) {
        startDistance = pixel;
    }

    public void setEndDistance(int pixel) {
        endDistance = pixel;
    }
}
