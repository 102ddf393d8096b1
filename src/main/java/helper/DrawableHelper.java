package helper;

/**
 * Small helpers under the name their callers use (app.notification2.MediaNotificationItem,
 * app.callback.ActionHandler).
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * The first value unless it is null, else the second.
     */
    public static Object either(Object first, Object second) {
        return app.util.DrawableHelper.firstNonNull(first, second);
    }

    /**
     * The value, or the default when the value is null.
     */
    public static Object orDefault(Object value, Object defaultValue) {
        return app.util.DrawableHelper.firstNonNull(value, defaultValue);
    }
}
