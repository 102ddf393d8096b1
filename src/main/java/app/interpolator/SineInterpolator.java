package app.interpolator;

import android.view.animation.Interpolator;

/**
 * A sine curve over the animation: sin(2 * PI * factor * t). With factor 1 it runs one full wave
 * and ends where it started; with 0.5 it rises to 1 at the middle and comes back to 0.
 */
public final class SineInterpolator implements Interpolator {
    public final float factor;

    public SineInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) Math.sin(2.0d * Math.PI * this.factor * input);
    }
}
