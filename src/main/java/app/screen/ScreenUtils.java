package app.screen;

import android.content.Context;
import android.os.PowerManager;

/**
 * The screen's state, as the notification actions see it.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * True while the device is interactive (screen on).
     */
    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }
}
