package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.databinding.p_2;

import com.mirotra.base.util.IntArrayUtils;

import app.animation.Tween;
import app.model.ContentBinder;
import scroll.NestedScrollParent;
import app.view.BaseActivity;

public class NestedScrollConstraintLayout extends ConstraintLayout implements NestedScrollParent {
    private final p_2 delta = new p_2();

    private ContentBinder animatorHost;
    private float startDistance;
    private float endDistance;
    private Tween startAnimation;
    private Tween endAnimation;

    private final Tween.TweenListener mListener = new TweenStateListener();
    private void updateStart(float progress) {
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
        if (isInEditMode()) return;

        ContentBinder host;
        synchronized (ContentBinder.class) {
            host = BaseActivity.from(context).lifecycleHelper;
        }
        animatorHost = host;
        startDistance = animatorHost.dpToPx(100);
        endDistance = startDistance;
        delta.e(new k_2.a_2() {
            @Override
            public void c(int propertyId, k_2 sender) {
                float dy = delta.b;//get value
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
        if (dyUnconsumed > 0) {
            float startMore = startDistance - delta.b;
            float yNow = dyUnconsumed < startMore ? dyUnconsumed : dxUnconsumed - startMore;
            consumed[0] += yNow;
            delta.n0((int) (delta.b + yNow));
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {

    }

    public void setStartAnimation(int start) {
        if (start != 0) {
            startAnimation = (Tween) animatorHost.defaultFactory.get(start);
        }
        startAnimation.addListener(mListener);
    }

    public void setEndAnimation(int end) {
        if (end != 0) {
            endAnimation = (Tween) animatorHost.defaultFactory.get(end);
        }
        endAnimation.addListener(mListener);
    }

    public void setStartDistance(int pixel) {
        startDistance = pixel;
    }

    public void setEndDistance(int pixel) {
        endDistance = pixel;
    }
}
