package app.notify;

import app.notification.NotificationCache;
import app.notification.PackageListStore;
import app.notification.SettingsReader;

import app.notification3.KeyRegistry;

import app.notification4.DismissRunnable;
import app.notification4.ForegroundController;
import app.notification4.NotificationHandler;
import app.notification4.NotificationUtils;
import app.notification4.UndoNotifications;

import app.notifications.NotificationHelper;

import app.events.DelayedActions;
import app.events.EventTracker;

import app.pkg.PackageUser;

import app.nlp.BertClassifier;

import app.prefs.MmkvPreferenceManager;

import app.notify2.ClearConsumer;
import app.notify2.ReleaseConsumer;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;

import ke.a0_2;
import ke.x_2;

import ne.p0_2;
import ne.u0_2;

import service.NotificationListenerBase;

@SuppressLint("Registered")
public class NotificationListener extends NotificationListenerBase {
    /**
     * Non-null only between connect and disconnect, so callers must check it.
     */
    public static NotificationListener instance;
    public static boolean connected = false;
    public final NotificationHandler handler = new NotificationHandler(this);
    public final je.b_2<NotificationPostedEvent> postedEvents = new je.b_2<>();
    public final je.b_2<NotificationRemovedEvent> removedEvents = new je.b_2<>();
    public final ForegroundController snoozer = new ForegroundController(this);

    public static final class NotificationRemovedEvent {
    }

    public static final class NotificationPostedEvent {
    }

    public final hd.g_2 getSchedulerObservable() {
        return EventTracker.trackSingle(0, this, false);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NotificationUtils.postDismissedSummary(this);
        NotificationHelper.refreshOnConfigurationChange(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        long now = System.currentTimeMillis();
        // Same tracking event as on disconnect, stamped with the current time.
        EventTracker.events.e(new EventTracker.TrackEvent(0, now, this));
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
        connected = true;
        snoozer.startForegroundNotice();
        handler.refreshNotifications(true);
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        instance = null;
        connected = false;
        snoozer.stopForegroundNotice();
        long now = System.currentTimeMillis();
        EventTracker.events.e(new EventTracker.TrackEvent(0, now, this));
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
        ForegroundController controller = this.snoozer;
        // Snooze the app's own foreground notice where the platform supports it.
        if (!BuildUtil.isBelow(26) && SettingsReader.snoozeOwnNotification()
                && TextUtils.equals(sbn.getPackageName(), controller.service.getPackageName())
                && sbn.getId() == 4097) {
            // 2,592,000,000 ms is 30 days. Only this app's own notification with id 4097 is
            // snoozed, and only on API 26 and later.
            controller.service.snoozeNotification(sbn.getKey(), 2592000000L);
        }
        handler.processNotification(sbn, rankingMap);
        postedEvents.e(new NotificationPostedEvent());
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        super.onNotificationRemoved(sbn, rankingMap, reason);
        NotificationHandler handler = this.handler;
        // Only managed notifications whose package and user are absent from the stored list are
        // recorded. Every removal, even a null or unmanaged one, still reaches the undo check and
        // event below.
        if (sbn != null && (!PackageListStore.$.contains(handler.context, new PackageUser(sbn.getPackageName(), sbn.getUser()))
                && NotificationHandler.isManaged(sbn))) {
            Notification notification = sbn.getNotification();
            if (notification != null) {
                BaseBundle extras = notification.extras;
                if (extras != null) {
                    // Written before caching, so the cached copy carries this marker.
                    extras.putString("filterbox.field.template", "com.mirotra.TRIM");
                }
            }
            // 18 is the platform's REASON_SNOOZED. Snoozed notifications never enter the removed
            // cache.
            if (reason != 18) {
                p.f<String, StatusBarNotification> removed = NotificationCache.removedCache;
                StatusBarNotification cached = removed.b(sbn.getKey());
                // An entry with the same post time is the same posting and is left alone.
                // Otherwise the posted-cache copy is stored in preference to the one passed in.
                if (!(cached != null && cached.getPostTime() == sbn.getPostTime())) {
                    String key = sbn.getKey();
                    StatusBarNotification posted = NotificationCache.postedCache.b(sbn.getKey());
                    removed.c(key, posted == null ? sbn : posted);
                }
            }
            p.f postedCache = NotificationCache.postedCache;
            String key = sbn.getKey();
            // Fails here rather than touching the map with a null key.
            if (key == null) {
                throw new NullPointerException("key == null");
            }
            synchronized (postedCache) {
                // The count drops only when a key was present, so removing the same key twice
                // changes it once.
                if (postedCache.a.remove(key) != null) {
                    postedCache.b--;
                }
            }
            KeyRegistry.entries.remove(sbn.getKey());
            // The rest of the dismissal runs later through DelayedActions, not inside this
            // callback.
            DelayedActions.schedule(new DismissRunnable(handler, sbn, rankingMap, reason), ie.a_2.c, null);
        }
        UndoNotifications.showUndoIfNeeded(getApplicationContext(), sbn, reason);
        removedEvents.e(new NotificationRemovedEvent());
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-low and running-critical levels trim. Other levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            p.f postedCache = NotificationCache.postedCache;
            int size;
            synchronized (postedCache) {
                size = postedCache.b;
            }
            // Size is read under the cache lock. When posted entries exist, only they are evicted.
            // The removed cache shrinks only when the posted cache is already empty.
            if (size > 0) {
                postedCache.e(-1);
            } else {
                p.f removedCache = NotificationCache.removedCache;
                synchronized (removedCache) {
                    removedCache.c = 3;
                }
                removedCache.e(3);
                synchronized (removedCache) {
                    removedCache.c = 10;
                }
                removedCache.e(10);
            }
            MmkvPreferenceManager preferences = MmkvPreferenceManager.INSTANCE;
            try {
                x_2 values = a0_2.e(preferences.cachedValues.values());
                new p0_2.a_2<>(values, u0_2.f(values)).i(new ReleaseConsumer(1));
                x_2 entries = a0_2.e(preferences.cachedEntries.values());
                new p0_2.a_2<>(entries, u0_2.f(entries)).i(new ClearConsumer(2));
            } catch (Exception ignored) {
                // Trimming is best effort.
            }
            CacheFunctionUtil.clearAllExceptDefault();
            ug.d_2 model = BertClassifier.model;
            // The field is cleared before close, so it never points at a closed model.
            BertClassifier.model = null;
            if (model != null) {
                model.close();
            }
        }
    }
}
