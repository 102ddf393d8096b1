/*
 * Singleton holding one shared, mutable HashMap from long keys to notifications, with no
 * synchronization of its own.
 */
package app.notification;

import android.service.notification.StatusBarNotification;

import java.util.HashMap;

public enum NotificationStore {
    INSTANCE;

    public final HashMap<Long, StatusBarNotification> notifications;

    NotificationStore() {
        this.notifications = new HashMap<>();
    }

}
