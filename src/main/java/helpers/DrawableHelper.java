package helpers;

import java.io.Closeable;

/**
 * Small helpers under the name their callers use (app.notification.IconCache,
 * app.branovel.ActionDispatcher).
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * Closes the stream after a use block (Kotlin's closeFinally): see
     * app.drawable.DrawableHelper.closeWithSuppressed.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        app.drawable.DrawableHelper.closeWithSuppressed(closeable, cause);
    }

    /**
     * The value, or the default when the value is null.
     */
    public static Object orDefault(Object value, Object defaultValue) {
        return app.util.DrawableHelper.firstNonNull(value, defaultValue);
    }
}
