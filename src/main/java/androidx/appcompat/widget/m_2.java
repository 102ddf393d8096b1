package androidx.appcompat.widget;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

/**
 * R8 API outlines of the app for API 23 (not AppCompat code).
 */
public final class m_2 {
    /**
     * Turns Do Not Disturb fully on: NotificationManager.setInterruptionFilter(
     * INTERRUPTION_FILTER_NONE). The restore path checks for that same filter (3) before putting
     * the saved one back.
     */
    public static void g(NotificationManager manager) {
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
    }

    /**
     * Settings.canDrawOverlays: whether the app may draw over other apps.
     */
    public static boolean j(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
