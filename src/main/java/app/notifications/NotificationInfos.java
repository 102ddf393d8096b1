package app.notifications;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.mirotra.base.util.CacheFunctionUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The text fields of a notification that conditions look at, by field name.
 */
public final class NotificationInfos {
    public static final CacheFunctionUtil.CacheHandle cache = CacheFunctionUtil.get();

    public static final String[] TEXT_FIELDS = {
            Notification.EXTRA_TITLE, Notification.EXTRA_TITLE_BIG, Notification.EXTRA_TEXT,
            Notification.EXTRA_SUB_TEXT, Notification.EXTRA_BIG_TEXT, Notification.EXTRA_INFO_TEXT,
            Notification.EXTRA_SUMMARY_TEXT
    };

    /**
     * Field name to text for each field the notification has; the ticker comes last under
     * "tickerText".
     */
    public static Map<String, String> buildFilterFields(StatusBarNotification sbn) {
        Map<String, String> fields = new LinkedHashMap<>();
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        if (extras != null) {
            for (String field : TEXT_FIELDS) {
                CharSequence value = extras.getCharSequence(field);
                if (value != null) {
                    fields.put(field, value.toString());
                }
            }
        }
        if (notification.tickerText != null) {
            fields.put("tickerText", notification.tickerText.toString());
        }
        return fields;
    }

    public static JSONObject fromMap(Map map) {
        return new JSONObject(map);
    }
}
