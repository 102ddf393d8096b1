/*
 * Names a set of Android interpolators, each constant holding one Interpolator instance, and
 * InterpolatorEasing applies one of them over another Interpolation. The wrapper reads raw
 * progress and direction from its source on every call, reshapes the progress with the
 * interpolator and uses that value in its blend methods. BaseTween.withEasing uses it to replace
 * the cosine curve with any constant here.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.interpolator.SineInterpolator;

public enum EasingType {
    AccelerateDecelerate(new android.view.animation.AccelerateDecelerateInterpolator()),
    Accelerate(new android.view.animation.AccelerateInterpolator()),
    Anticipate(new android.view.animation.AnticipateInterpolator()),
    AnticipateOvershoot(new android.view.animation.AnticipateOvershootInterpolator()),
    Bounce(new android.view.animation.BounceInterpolator()),
    Decelerate(new android.view.animation.DecelerateInterpolator()),
    Linear(new android.view.animation.LinearInterpolator()),
    Overshoot(new android.view.animation.OvershootInterpolator()),
    Sin(new SineInterpolator(1f)),
    SinHalf(new SineInterpolator(0.5f));

    /**
     * Built once when the enum loads and shared by every InterpolatorEasing made from the
     * constant.
     */
    public final android.view.animation.Interpolator interpolator;

    EasingType(android.view.animation.Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static final class InterpolatorEasing implements Interpolation {
        /**
         * Read on every call, so the eased value follows the source tween as it animates.
         */
        public final Interpolation source;
        public final Interpolator interpolator;

        public InterpolatorEasing(Tween source, Interpolator interpolator) {
            this.source = source;
            this.interpolator = interpolator;
        }

        @Override
        public final float getProgress() {
            return source.getProgress();
        }

        @Override
        public final float blendWithInt(float blendTo, int blendFrom) {
            double ease = getEasedProgress();
            // Same mapping as BaseTween: blendTo at eased 0, blendFrom at eased 1.
            return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
        }

        @Override
        public final float blendFloats(float blendTo, float blendFrom) {
            double ease = getEasedProgress();
            return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
        }

        @Override
        public final float mixToOne(double from) {
            throw null;
        }

        @Override
        public final float blendDoubles(double blendTo, double blendFrom) {
            double ease = getEasedProgress();
            return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
        }

        @Override
        public final int blendInts(int blendTo, int blendFrom) {
            throw null;
        }

        @Override
        public final boolean isReversed() {
            return source.isReversed();
        }

        @Override
        public final Interpolation withEasing(EasingType easing) {
            throw null;

        }

        @Override
        public final int applyAlpha(int initial) {
            throw null;
        }

        @Override
        public final float blendFromOne(double blendFrom) {
            throw null;

        }

        @Override
        public final double getEasedProgress() {
            if (isReversed()) {
                // Moving down, the curve is mirrored: Accelerate (t²) at progress 0.75 gives 1 −
                // 0.25² = 0.9375 instead of 0.5625, so the motion eases out of the end it started
                // from.
                return 1F - interpolator.getInterpolation(1F - getProgress());
            }
            return interpolator.getInterpolation(getProgress());
        }

        @Override
        public final float blendIntFloat(int blendTo, float blendFrom) {
            double ease = getEasedProgress();
            return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
        }

        @Override
        public final float blendIntPair(int blendTo, int blendFrom) {
            double ease = getEasedProgress();
            return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
        }

    }
}
