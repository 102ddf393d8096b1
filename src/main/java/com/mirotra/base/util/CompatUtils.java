/*
 * Thin one-call wrappers over platform APIs for parsing HTML, turning a uid into a user handle,
 * reading a configuration's locale list and reading a notification's override group key; each
 * returns the platform call's result unchanged.
 */
package com.mirotra.base.util;

import android.content.res.Configuration;
import android.os.LocaleList;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.text.Spanned;

public final class CompatUtils {

    public static Spanned toSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static UserHandle getUserHandleForUid(int uid) {
        return UserHandle.getUserHandleForUid(uid);
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    /**
     * Returns the override group key set on the notification, not the result of getGroupKey.
     */
    public static String getGroupKey(StatusBarNotification notification) {
        return notification.getOverrideGroupKey();
    }
}
