package app.animation;

/**
 * In BaseTween, each blend returns its first argument at eased progress 0 and its second at 1.
 */
public interface Interpolation {
    int applyAlpha(int src);

    float blendDoubles(double from, double to);

    float blendFloats(float from, float to);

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
}
