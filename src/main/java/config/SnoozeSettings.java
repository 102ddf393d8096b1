package config;

import app.notification.SettingsReader;

/**
 * The snooze-mode setting: with it on, a notification is snoozed instead of cancelled (the same
 * switch NotificationActions.dismiss reads as SettingsReader.isChannelEnabled()).
 */
public final class SnoozeSettings {

    public static boolean isSnoozeMode() {
        return SettingsReader.isChannelEnabled();
    }
}
