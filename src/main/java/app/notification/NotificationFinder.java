/*
 * Resolves a notification key, optionally with a post time, to a StatusBarNotification and returns
 * it in a ParcelableWrapper, which holds null when nothing matches.
 * NotificationCache.queryNotification runs it through CrossProcess. The key and post time are
 * fixed at construction.
 */
package app.notification;

import android.service.notification.StatusBarNotification;

import app.events.DelayedActions;
import app.notify.NotificationListener;
import app.notify2.NotificationTask;
import app.wrapper.ParcelableWrapper;

import java.util.Objects;

public final class NotificationFinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Looks the notification up in the caches, then among the active notifications,
     * then among the snoozed ones.
     */
    @Override
    public final Object invoke(Object o) {
        StatusBarNotification sbn = NotificationCache.findNotification(this.key);
        if (sbn == null) {
            final NotificationListener listener = NotificationListener.instance;
            StatusBarNotification[] sbnArray;
            // Asks the listener for just this key; a missing listener, or a null or empty result,
            // falls through to the snoozed search.
            if (listener != null && (sbnArray = listener.getActiveNotifications(new String[]{this.key})) != null
                    && sbnArray.length != 0) {
                StatusBarNotification activeSbn = sbnArray[0];
                // Caches the hit in the recent cache so a later findNotification finds it
                // directly, and schedules a NotificationTask for it on the io scheduler.
                NotificationCache.recentCache.put(activeSbn.getKey(), activeSbn);
                DelayedActions.runOnWithErrorHandler(new NotificationTask(listener, sbnArray[0]), io.reactivex.schedulers.Schedulers.io(), null);
                sbn = sbnArray[0];
            } else {
                sbn = null;
            }
            if (sbn == null) {
                StatusBarNotification[] sbnArray2 = NotificationCache.getSnoozedNotifications();
                String key = this.key;
                Long since = this.postTime;
                int length = sbnArray2.length;
                for (int i = 0; i < length; i++) {
                    final StatusBarNotification snoozedSbn = sbnArray2[i];
                    if (Objects.equals(snoozedSbn.getKey(), key)
                            && (since == null || snoozedSbn.getPostTime() == since.longValue())) {
                        sbn = snoozedSbn;
                        break;
                    }
                }
            }
        }
        return new ParcelableWrapper<>(sbn);
    }

    public final String key;
    /**
     * Optional; it is consulted only when matching snoozed notifications.
     */
    public final Long postTime;

    public NotificationFinder(String key, Long since) {
        super(1);
        this.key = key;
        this.postTime = since;
    }

}
