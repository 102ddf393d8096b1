package events;

import android.service.notification.StatusBarNotification;

/**
 * A posted notification as an event: the notification and when it came. Only DebounceFilter's
 * comparison (two successive events, by their text: NotificationTextUtil.getText) names it, and no
 * site in the decompiled code builds one. With the plainest shape (?).
 */
public final class NotificationEvent {
    public final StatusBarNotification notification;
    public final long time;

    public NotificationEvent(StatusBarNotification notification, long time) {
        this.notification = notification;
        this.time = time;
    }
}
