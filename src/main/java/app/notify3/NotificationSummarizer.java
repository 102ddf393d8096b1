package app.notify3;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.notification5.NotificationSnapshot;
import app.notification5.QuietHoursRule;
import app.notify.NotificationListener;
import app.pkg.PackageUser;

/**
 * Fills the summary of NotificationSummaryManager. Once the summary rule is saved (config, under
 * "MAMA99"), each posted notification of an app that the rule names is hidden (snoozed for 30
 * days) and its key and a snapshot of it are kept, newest first, for the summary notification.
 * While the summary is open (enabled), notifications show as usual.
 */
public final class NotificationSummarizer {
    private NotificationSummarizer() {
    }

    public static void onNotificationPosted(NotificationListener service, StatusBarNotification sbn) {
        if (NotificationSummaryManager.enabled || !NotificationSummaryManager.prefs.contains("MAMA99")) return;
        // The app's own notifications (the summary among them) and ongoing ones are never gathered;
        // a key already gathered is back because the summary was opened.
        if (sbn.isOngoing() || TextUtils.equals(sbn.getPackageName(), service.getPackageName())) return;
        String key = sbn.getKey();
        if (NotificationSummaryManager.summarizedKeys.contains(key)) return;
        if (!matches(NotificationSummaryManager.config.appModel, new PackageUser(sbn))) return;
        NotificationSummaryManager.snoozeKey(service, key, false);
        NotificationSummaryManager.infoList.removeIf(info -> key.equals(info.key));
        NotificationSummaryManager.infoList.add(0, new NotificationSnapshot(sbn));
        NotificationSummaryManager.summarizedKeys.add(key);
    }

    /**
     * TYPE_ALL takes every app, TYPE_CONTAINS the listed apps, TYPE_NOT_CONTAINS all but those.
     */
    private static boolean matches(QuietHoursRule.AppFilter filter, PackageUser app) {
        switch (filter.type) {
            case QuietHoursRule.AppFilter.TYPE_CONTAINS:
                return filter.apps.contains(app);
            case QuietHoursRule.AppFilter.TYPE_NOT_CONTAINS:
                return !filter.apps.contains(app);
            default:
                return true;
        }
    }

    /**
     * The clear action of the open summary: dismisses the summarized notifications, empties the
     * summary and closes it, which brings the other notifications back and removes the summary.
     */
    public static void clear() {
        NotificationListener service = NotificationListener.instance;
        if (service != null) {
            for (String key : NotificationSummaryManager.summarizedKeys) {
                service.cancelNotification(key);
            }
        }
        NotificationSummaryManager.infoList.clear();
        NotificationSummaryManager.summarizedKeys.clear();
        NotificationSummaryManager.setEnabled(false);
    }
}
