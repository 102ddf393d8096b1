/*
 * Base for tweens whose subclasses supply raw progress, direction, applyProgress and applyTarget,
 * while every blend here maps a cosine-eased copy of that progress onto a pair of values. start
 * and rewind request 1 and 0 through applyProgress, and setProgress goes through applyTarget. In
 * ChoreographerTween the first animates and the second jumps. forKey looks up a sibling tween in
 * the shared FactoryCache under a hash of this tween's key and a dependency.
 */
package app.animation;

import androidx.core.graphics.ColorUtils;
import app.model.ContentBinder;
import app.stats.FactoryCache;

public abstract class BaseTween implements Tween {
    public final FactoryCache<Tween> cache;
    public final int key;
    public final ContentBinder host;

    public BaseTween(ContentBinder contentbinder, FactoryCache<Tween> cache, int key) {
        host = contentbinder;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final float blendWithInt(float blendTo, int blendFrom) {
        double ease = getEasedProgress();
        // The result is blendTo at eased progress 0 and blendFrom at eased progress 1; e.g.
        // blendWithInt(10f, 20) at ease 0.25 gives 0.25·20 + 0.75·10 = 12.5.
        return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
    }

    @Override
    public final float blendFloats(float blendTo, float blendFrom) {
        double ease = getEasedProgress();
        return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
    }

    @Override
    public final float mixToOne(double blendTo) {
        double ease = getEasedProgress();
        // Runs from blendTo at eased 0 up to 1 at eased 1; blendFromOne below is the mirror, from
        // 1 to its argument.
        return (float) ((ease) * 1 + (1D - ease) * blendTo);
    }

    @Override
    public final float blendDoubles(double blendTo, double blendFrom) {
        double ease = getEasedProgress();
        return (float) ((ease) * blendFrom + (1D - ease) * blendTo);
    }

    @Override
    public final int blendInts(int blendTo, int blendFrom) {
        // blendARGB mixes each channel by the ratio, so eased 0 gives blendTo's color and eased 1
        // gives blendFrom's.
        return ColorUtils.blendARGB(blendTo, blendFrom, (float) getEasedProgress());
    }

    @Override
    public final void reset() {
        rewind();
    }

    @Override
    public final Interpolation withEasing(EasingType easing) {
        return new EasingType.InterpolatorEasing(this, easing.interpolator);
    }

    @Override
    public final int applyAlpha(int initial) {
        // blendFloats(0, 1) is the eased progress itself, so alpha goes 0 at the start, (int)
        // 127.5 = 127 halfway and 255 at the end.
        return ColorUtils.setAlphaComponent(initial, (int) (blendFloats(0F, 1F) * 255F));
    }

    @Override
    public final Tween forKey(Object dependency) {
        return cache.get(ContentBinder.combineHash(key, new Object[]{dependency}));
    }

    @Override
    public final void toggle() {
        // Only progress exactly 0 counts as rewound, so a tween stopped part-way is sent back to 0
        // rather than on to 1.
        if (getProgress() == 0) {
            start();
        } else {
            rewind();
        }
    }

    @Override
    public final void rewind() {
        applyProgress(0f);
    }

    @Override
    public final float blendFromOne(double blendFrom) {
        double ease = getEasedProgress();
        return (float) ((ease) * blendFrom + (1D - ease) * 1);
    }

    @Override
    public final double getEasedProgress() {
        double progress;
        if (isReversed()) {
            // Both branches reduce to 0.5 − cos(progress·π)/2, one S-curve in either direction:
            // progress 0.25 gives 0.5 − 0.354 = 0.146, and 0.5 gives 0.5.
            double sin = Math.cos((2D - getProgress()) * Math.PI) / 2;
            progress = 0.5D - sin;
        } else {
            progress = getProgress();
            double sin = Math.cos((progress + 1) * Math.PI) / 2;
            progress = 0.5D + sin;
        }
        return progress;
    }

    @Override
    public final void start() {
        applyProgress(1f);
    }

    @Override
    public final BaseTween setProgress(float progress) {
        applyTarget(progress);
        return this;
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
