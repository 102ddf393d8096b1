/*
 * Contract for mapping a tween's progress onto values: each blend takes first the value for eased
 * progress 0 and second the value for eased progress 1. The default methods are alternative names
 * that forward to those blends.
 */
package app.animation;

public interface Interpolation {
    int applyAlpha(int src);

    float blendDoubles(double from, double to);

    float blendFloats(float from, float to);

    /**
     * blendFromOne runs from 1 to its argument as eased progress goes 0→1, while mixToOne runs
     * from its argument to 1.
     */
    float blendFromOne(double to);

    float blendIntFloat(int from, float to);

    float blendIntPair(int from, int to);

    float blendWithInt(float from, int to);

    int blendInts(int from, int to);

    float getProgress();

    double getEasedProgress();

    boolean isReversed();

    float mixToOne(double from);

    Interpolation withEasing(EasingType easing);

    /* Names the bindings call; each forwards to the blend above. */
    default float between(int from, int to) { return blendIntPair(from, to); }

    default float lerp(int from, int to) { return blendIntPair(from, to); }

    default float lerp(int from, float to) { return blendIntFloat(from, to); }

    default float interpolate(float from, float to) { return blendFloats(from, to); }

    default float towards(float from, int to) { return blendWithInt(from, to); }

    default int blendColor(int from, int to) { return blendInts(from, to); }

    default float progress() { return getProgress(); }

    default Interpolation eased(EasingType easing) { return withEasing(easing); }

    default float lerpFrom(float from, int to) { return blendWithInt(from, to); }

    default float lerpTo(int from, float to) { return blendIntFloat(from, to); }

    default float interpolate(double to) { return blendFromOne(to); }
}
