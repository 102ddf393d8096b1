package app.notifications;

import app.notification.SettingsReader;

/**
 * The user's choice about sending usage analytics. Off until the user agrees.
 */
public final class AnalyticsUtil {
    public static final String KEY_ANALYTICS_ENABLED = "analytics_enabled";

    public static boolean isAnalyticsEnabled() {
        return SettingsReader.getPrefs().getBoolean(KEY_ANALYTICS_ENABLED, false);
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        SettingsReader.getPrefs().setBoolean(KEY_ANALYTICS_ENABLED, enabled);
    }
}
