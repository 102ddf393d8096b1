package app.helpers;

import java.util.function.Supplier;

/**
 * Small helpers under the name their callers use (app.pref.SelectItem,
 * app.notification3.CaptchaNotifier).
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * The first value unless it is null, else the second.
     */
    public static Object firstNonNull(Object first, Object second) {
        return app.util.DrawableHelper.firstNonNull(first, second);
    }

    /**
     * A string setting, or the fallback when it is not set (null).
     */
    public static Object getStringSetting(Object value, Object fallback) {
        return app.util.DrawableHelper.firstNonNull(value, fallback);
    }

    /**
     * The value unless it is null, else what the supplier gives.
     */
    public static Object applyFunction(Object value, Supplier supplier) {
        return value != null ? value : supplier.get();
    }
}
