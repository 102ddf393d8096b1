package app.util;

import android.util.Log;

import app.codec.AppUtils;

/**
 * Logging and hidden-string helpers used during startup.
 */
public final class SupportUtils {
    private SupportUtils() {}

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static String decodeString(long id) {
        return AppUtils.decode(id);
    }
}
