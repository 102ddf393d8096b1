package app.notify;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.notification.NotificationCache;

import java.util.concurrent.Callable;

/**
 * kind 1: whether the notification is still shown (its key is among the posted ones).
 */
public final class NotificationCheck implements Callable<Boolean> {
    public final int kind;
    public final Context context;
    public final StatusBarNotification notification;

    public NotificationCheck(int kind, Context context, StatusBarNotification notification) {
        this.kind = kind;
        this.context = context;
        this.notification = notification;
    }

    @Override
    public final Boolean call() {
        switch (this.kind) {
            default:
                return NotificationCache.findNotification(this.notification.getKey()) != null;
        }
    }
}
