package android.support.v4.media;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * R8 API outline of the app (not support-library code): Notification.getSmallIcon, API 23.
 */
public final class a_2 {
    public static Icon c(Notification notification) {
        return notification.getSmallIcon();
    }
}
