package app.status;

import android.service.notification.StatusBarNotification;

import java.util.HashMap;

/**
 * The notifications on the status bar, by key. (ArrayFactory's only read of it is the class-init
 * read R8 left in place.)
 */
public final class StatusBarTracker {
    public static final HashMap<String, StatusBarNotification> notifications = new HashMap<>();

    private StatusBarTracker() {
    }
}
