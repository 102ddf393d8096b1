package app.notification5;

import android.service.notification.StatusBarNotification;

/**
 * A test on a posted notification.
 */
public interface NotificationMatcher {
    boolean matches(StatusBarNotification sbn);
}
