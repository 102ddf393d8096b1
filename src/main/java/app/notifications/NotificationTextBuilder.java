package app.notifications;

import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import app.notification5.Rule;
import app.notify2.AppInfoCache;
import app.pkg.PackageUser;
import app.view.App;

/**
 * The title and text a notification is shown with again: its own, or those of a hide template
 * with {title}, {message} and {app} filled in.
 */
public final class NotificationTextBuilder {

    public static final class TextPair {
        public final CharSequence title;
        public final CharSequence text;

        public TextPair(CharSequence title, CharSequence text) {
            this.title = title;
            this.text = text;
        }
    }

    public static TextPair buildTexts(StatusBarNotification sbn, Rule.HideTemplate hideTemplate) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence("android.title");
        CharSequence text = extras.getCharSequence("android.text");
        if (hideTemplate == null) {
            return new TextPair(title, text);
        }
        String app = AppInfoCache.getAppTitle(App.instance, new PackageUser(sbn.getPackageName(), sbn.getUser()));
        return new TextPair(fill(hideTemplate.title, title, text, app), fill(hideTemplate.message, title, text, app));
    }

    private static String fill(String template, CharSequence title, CharSequence text, String app) {
        if (template == null) {
            return null;
        }
        return template.replace(Rule.HideTemplate.REP_TITLE, title == null ? "" : title)
                .replace(Rule.HideTemplate.REP_MESSAGE, text == null ? "" : text)
                .replace(Rule.HideTemplate.REP_APP, app == null ? "" : app);
    }
}
