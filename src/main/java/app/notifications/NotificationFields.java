package app.notifications;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import app.notify2.AppInfoCache;
import app.pkg.PackageUser;
import app.view.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a notification that NotificationDebugger.buildDebugJson puts into its JSON (shown
 * in the debug dialog, and the values the TTS and webhook templates are filled from). The
 * decompiled code shows only the two builders and one key, "filterbox.field.APP_NAME"
 * (app.notify2.NotificationActionHandler kind 3 copies it to the "{app}" key); the other keys
 * follow that pattern (?).
 */
public final class NotificationFields {
    public static final String PREFIX = "filterbox.field.";

    /** The notification's identity: package, app name, user, key, id, tag, post time, channel... */
    public static Map<String, Object> buildBasicFields(StatusBarNotification sbn) {
        Map<String, Object> fields = new LinkedHashMap<>();
        Notification notification = sbn.getNotification();
        PackageUser user = new PackageUser(sbn.getPackageName(), sbn.getUser());
        fields.put(PREFIX + "PACKAGE_NAME", sbn.getPackageName());
        fields.put(PREFIX + "APP_NAME", AppInfoCache.getLabel(App.instance, user));
        fields.put(PREFIX + "USER_ID", sbn.getUser().hashCode());
        fields.put(PREFIX + "KEY", sbn.getKey());
        fields.put(PREFIX + "ID", sbn.getId());
        fields.put(PREFIX + "TAG", sbn.getTag());
        fields.put(PREFIX + "POST_TIME", sbn.getPostTime());
        fields.put(PREFIX + "ONGOING", sbn.isOngoing());
        fields.put(PREFIX + "CHANNEL_ID", notification.getChannelId());
        fields.put(PREFIX + "CATEGORY", notification.category);
        fields.put(PREFIX + "GROUP", notification.getGroup());
        return fields;
    }

    /** Every entry of the notification's extras, by its extras key, the value as text. */
    public static Map<String, Object> buildExtraFields(StatusBarNotification sbn) {
        Map<String, Object> fields = new LinkedHashMap<>();
        Bundle extras = sbn.getNotification().extras;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    fields.put(key, String.valueOf(value));
                }
            }
        }
        return fields;
    }
}
