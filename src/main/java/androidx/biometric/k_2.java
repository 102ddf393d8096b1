package androidx.biometric;

/**
 * R8 outline of the app (not biometric code): one interpolation step shared by the shape paths,
 * (from - fraction) * span + offset; with from = 1 it is the linear blend that the bottom-bar
 * cradle uses, e.g. (1 - progress) * radius + verticalOffset * progress.
 */
public final class k_2 {
    public static float d(float from, float fraction, float span, float offset) {
        return (from - fraction) * span + offset;
    }
}
