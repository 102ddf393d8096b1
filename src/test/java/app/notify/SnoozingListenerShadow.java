package app.notify;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * The platform's snooze, for a listener under test: a snoozed notification leaves the active ones
 * (the listener hears REASON_SNOOZED) and is posted again when its time is up (on the main looper's
 * clock); snoozing it again sets a new time. Cancelling drops a snoozed notification too.
 */
@Implements(NotificationListenerService.class)
public class SnoozingListenerShadow extends ShadowNotificationListenerService {
    @RealObject
    NotificationListenerService realService;
    final Map<String, Object[]> snoozed = new ConcurrentHashMap<>();

    @Implementation
    public void snoozeNotification(String key, long durationMs) {
        Object[] before = snoozed.get(key);
        StatusBarNotification sbn = before != null ? (StatusBarNotification) before[0]
                : Arrays.stream(realService.getActiveNotifications()).filter(n -> key.equals(n.getKey())).findFirst().orElse(null);
        if (sbn == null) {
            return;
        }
        Object[] entry = {sbn};
        snoozed.put(key, entry);
        // Snoozing a snoozed notification again only sets its new time.
        if (before == null) {
            super.cancelNotification(key);
            realService.onNotificationRemoved(sbn, realService.getCurrentRanking(), NotificationListenerService.REASON_SNOOZED);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (snoozed.get(key) == entry) {
                snoozed.remove(key);
                addActiveNotification(sbn);
                realService.onNotificationPosted(sbn, realService.getCurrentRanking());
            }
        }, durationMs);
    }

    @Implementation
    public StatusBarNotification[] getSnoozedNotifications() {
        return snoozed.values().stream().map(e -> (StatusBarNotification) e[0]).toArray(StatusBarNotification[]::new);
    }

    @Implementation
    protected void cancelNotification(String key) {
        snoozed.remove(key);
        super.cancelNotification(key);
    }

    boolean isSnoozed(String key) {
        return snoozed.containsKey(key);
    }
}
