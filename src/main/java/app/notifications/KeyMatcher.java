package app.notifications;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.function.Predicate;

/**
 * True for the notification with the given key (NotificationSnoozer.snoozeIfAbsent).
 */
public final class KeyMatcher implements Predicate<StatusBarNotification> {
    public final String key;

    public KeyMatcher(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(StatusBarNotification sbn) {
        return TextUtils.equals(sbn.getKey(), this.key);
    }
}
