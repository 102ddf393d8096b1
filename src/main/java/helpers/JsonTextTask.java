package helpers;

import android.service.notification.StatusBarNotification;

import app.locale.NotificationUtils;

import com.mirotra.base.util.SafeRunner;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The third of NotificationDebugger's extra fields, beside the app name ("{app}") and the title
 * ("{title}", NotificationTasks kind 0): the notification's text under the key of the "{message}"
 * placeholder (Rule.HideTemplate.REP_MESSAGE). Worked out from the site (?).
 */
public final class JsonTextTask implements SafeRunner.ThrowingRunnable {
    public final JSONObject json;
    public final Function keyFormatter;
    public final StatusBarNotification notification;

    public JsonTextTask(JSONObject json, Function keyFormatter, StatusBarNotification notification) {
        this.json = json;
        this.keyFormatter = keyFormatter;
        this.notification = notification;
    }

    @Override
    public final void run() throws JSONException {
        json.put((String) keyFormatter.apply("{message}"), NotificationUtils.getText(notification));
    }
}
