package app.notifications;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import app.notification.SettingsReader;

import com.mirotra.base.util.CrashReporter;

/**
 * Whether priority notifications may sound through Do Not Disturb. Turning it on needs the
 * notification policy access, which is asked for when missing.
 */
public final class NotificationDndHelper {
    public static final String KEY_DND_BYPASS = "priority_notify_bypass_dnd";

    public static boolean isDndBypass() {
        return SettingsReader.getPrefs().getBoolean(KEY_DND_BYPASS, false);
    }

    public static void setDndBypass(Activity activity, boolean bypass) {
        SettingsReader.getPrefs().setBoolean(KEY_DND_BYPASS, bypass);
        if (!bypass) {
            return;
        }
        NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
        if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            } catch (ActivityNotFoundException e) {
                CrashReporter.reportError(e);
            }
        }
    }
}
