package core;

import android.content.Context;

import app.notification.SettingsReader;

/**
 * Notification-time settings read by the rules. Nothing in the app writes this one yet, so rules
 * compare the time the notification last alerted unless the setting is turned on.
 */
public final class NotificationSettings {
    public static final String USE_POST_TIME = "use_post_time";

    /** Whether rules compare the post time instead of the time the notification last alerted. */
    public static boolean usePostTime(Context context) {
        return SettingsReader.getPrefs().getBoolean(USE_POST_TIME, false);
    }
}
