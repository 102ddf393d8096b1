/*
 * Passes each animation frame's float value to behavior.h through h_2.p, and skips the frame while
 * behavior.h is null.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import graphics.shape.h_2;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior<?> behavior;

    public SheetAnimationListener(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes a float-valued animator, such as one from ValueAnimator.ofFloat. An
        // animator producing other value types would throw ClassCastException here.
        float f = (float) valueAnimator.getAnimatedValue();
        h_2 shape = behavior.h;

        if (shape != null) {
            shape.p(f);
        }
    }
}
