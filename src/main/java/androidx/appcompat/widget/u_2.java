package androidx.appcompat.widget;

import android.app.Notification;

/**
 * R8 API outline of the app (not AppCompat code): Notification.getChannelId, API 26.
 */
public final class u_2 {
    public static String e(Notification notification) {
        return notification.getChannelId();
    }
}
