package text;

import android.service.notification.StatusBarNotification;

import app.locale.NotificationUtils;

/**
 * Callers' other name for app.locale.NotificationUtils' text getters (NotificationTasks kind 0).
 * A delegate: getTitle(sbn) = NotificationUtils.getTitle(sbn).
 */
public final class NotificationTexts {

    public static CharSequence getTitle(StatusBarNotification sbn) {
        return NotificationUtils.getTitle(sbn);
    }
}
