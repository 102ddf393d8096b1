package com.mirotra.base.util;

import android.service.notification.StatusBarNotification;

import app.locale.NotificationUtils;

import events.NotificationEvent;

/**
 * The text of a notification event (DebounceFilter compares two successive events by it): the
 * notification's text as app.locale.NotificationUtils.getText reads it; null for an
 * event without a notification.
 */
public final class NotificationTextUtil {

    public static CharSequence getText(NotificationEvent event) {
        StatusBarNotification sbn = event.notification;
        return sbn == null ? null : NotificationUtils.getText(sbn);
    }
}
