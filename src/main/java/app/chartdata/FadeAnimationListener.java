package app.chartdata;

import android.view.View;

import app.animation.EasingType;
import app.animation.Tween;

/**
 * Drives the owner's animating flag, which BlurFragment holds.
 */
public final class FadeAnimationListener extends Tween.TweenListener {
    public final BlurFragment owner;
    public final View view;

    public FadeAnimationListener(BlurFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onUpdate(float segment) {
        float ease = EasingType.AccelerateDecelerate.interpolator.getInterpolation(segment);

        // Redraws once when the animation starts and clears the flag when it is back at zero.
        if (!owner.animating) {
            owner.animating = true;
            view.invalidate();
        }
        // This is an exact float compare on the eased value, so the flag clears only at exactly 0.
        if (ease == 0.0f) {
            owner.animating = false;
        }
    }
}
