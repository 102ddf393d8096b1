package android.support.v4.media;

import android.app.NotificationManager;

/**
 * R8 API outline of the app (not support-library code):
 * NotificationManager.getCurrentInterruptionFilter, API 23.
 */
public final class b_2 {
    public static int b(NotificationManager manager) {
        return manager.getCurrentInterruptionFilter();
    }
}
