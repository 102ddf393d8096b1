package app.support;

/**
 * One of the callers' names of app.util.DrawableHelper (DeviceFingerprint): orElse = firstNonNull.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Object orElse(Object value, Object fallback) {
        return app.util.DrawableHelper.firstNonNull(value, fallback);
    }
}
