package app.common;

import android.util.Log;

import java.util.Locale;

/**
 * The log of the app's bundled Play Core code: one instance per component, its tag put before
 * every message, everything written under the "PlayCore" log tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Writes the formatted message at the given android.util.Log priority.
     */
    public final int log(int priority, String format, Object[] args) {
        if (!Log.isLoggable("PlayCore", priority)) {
            return 0;
        }
        return Log.println(priority, "PlayCore", format(this.tag, format, args));
    }

    /**
     * Writes the formatted message and the throwable at ERROR priority.
     */
    public final int error(Throwable throwable, String format, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.ERROR)) {
            return 0;
        }
        return Log.e("PlayCore", format(this.tag, format, args), throwable);
    }

    private static String format(String tag, String format, Object... args) {
        String message = args != null && args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }
}
