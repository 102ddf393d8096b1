/*
 * Notification listener that feeds each posted and removed notification to NotificationHandler and
 * to the caches in NotificationCache. It then publishes a posted or removed event on its
 * PublishSubjects. Connecting sets the static instance and connected flag, starts the foreground
 * notice and refreshes all notifications; disconnecting reverses these steps. Disconnect and
 * destroy both emit an EventTracker event with id 0 for this listener, which matches the id that
 * getSchedulerObservable passes to trackSingle. This is how subscriptions scoped to the listener
 * learn that it has gone. Under memory pressure, onTrimMemory empties the caches, releases
 * preference state and closes the text classifier.
 */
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

import java.util.Spliterator;
import java.util.stream.StreamSupport;

import io.reactivex.subjects.PublishSubject;
import com.uber.autodispose.AutoDisposeConverter;

import service.NotificationListenerBase;

@SuppressLint("Registered")
public class NotificationListener extends NotificationListenerBase {
    /**
     * Set only while the listener is connected, and cleared on disconnect, so readers must expect
     * null.
     */
    public static NotificationListener instance;
    public static boolean connected = false;
    public final NotificationHandler handler = new NotificationHandler(this);
    public final PublishSubject<NotificationPostedEvent> postedEvents = PublishSubject.create();
    public final PublishSubject<NotificationRemovedEvent> removedEvents = PublishSubject.create();
    public final ForegroundController snoozer = new ForegroundController(this);

    public static final class NotificationRemovedEvent {
    }

    public static final class NotificationPostedEvent {
    }

    public final AutoDisposeConverter getSchedulerObservable() {
        return EventTracker.trackSingle(0, this, false);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change (for example locale or night mode) reposts the dismissed summary
        // and refreshes the app's notifications, so they are rendered again under the new
        // configuration.
        NotificationUtils.postDismissedSummary(this);
        NotificationHelper.refreshOnConfigurationChange(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        long now = System.currentTimeMillis();
        EventTracker.events.onNext(new EventTracker.TrackedEvent(0, now, this));
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        // The static fields are published before the notice and refresh run, so code those steps
        // trigger already sees the listener as connected.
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
        EventTracker.events.onNext(new EventTracker.TrackedEvent(0, now, this));
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
        ForegroundController controller = this.snoozer;
        // Snooze the app's own foreground notice where the platform supports it.
        if (!BuildUtil.isBelow(26) && SettingsReader.snoozeOwnNotification()
                && TextUtils.equals(sbn.getPackageName(), controller.service.getPackageName())
                && sbn.getId() == 4097) {
            controller.service.snoozeNotification(sbn.getKey(), 2592000000L);
        }
        // Handling runs first, then summarising, and only then are subscribers notified, so
        // anything reacting to the posted event sees state that has already been updated.
        handler.processNotification(sbn, rankingMap);
        app.notify3.NotificationSummarizer.onNotificationPosted(this, sbn);
        postedEvents.onNext(new NotificationPostedEvent());
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        super.onNotificationRemoved(sbn, rankingMap, reason);
        NotificationHandler handler = this.handler;
        // The removal work is skipped for a null notification, for packages on the stored list for
        // this user, and for notifications that shouldAlert rejects.
        if (sbn != null && (!PackageListStore.INSTANCE.containsPackage(handler.listener, new PackageUser(sbn.getPackageName(), sbn.getUser()))
                && NotificationHandler.shouldAlert(sbn))) {
            Notification notification = sbn.getNotification();
            if (notification != null) {
                BaseBundle extras = notification.extras;
                if (extras != null) {
                    // Marks the removed notification's extras with the trim template value, which
                    // changes the same object that the caches and the DismissRunnable receive
                    // below.
                    extras.putString("filterbox.field.template", "com.mirotra.TRIM");
                }
            }
            // Removals with reason 18 are not recorded in activeCache.
            if (reason != 18) {
                androidx.collection.LruCache<String, StatusBarNotification> removed = NotificationCache.activeCache;
                StatusBarNotification cached = removed.get(sbn.getKey());
                // A new entry is written only if the cached entry is missing or has a different
                // post time. The stored copy is the one from recentCache when there is one,
                // otherwise the removed notification itself.
                if (!(cached != null && cached.getPostTime() == sbn.getPostTime())) {
                    String key = sbn.getKey();
                    StatusBarNotification posted = NotificationCache.recentCache.get(sbn.getKey());
                    removed.put(key, posted == null ? sbn : posted);
                }
            }
            androidx.collection.LruCache postedCache = NotificationCache.recentCache;
            String key = sbn.getKey();
            // recentCache cannot take a null key, so a null key fails here with an explicit
            // message.
            if (key == null) {
                throw new NullPointerException("key == null");
            }
            synchronized (postedCache) {
                if (postedCache.remove(key) != null) {
                }
            }
            KeyRegistry.entries.remove(sbn.getKey());
            // Dismiss processing runs on the io scheduler, off the listener callback thread, with
            // errors sent to the error handler.
            DelayedActions.runOnWithErrorHandler(new DismissRunnable(handler, sbn, rankingMap, reason), io.reactivex.schedulers.Schedulers.io(), null);
        }
        // The undo check and the removed event run on every call, including when the block above
        // was skipped.
        UndoNotifications.showUndoIfNeeded(getApplicationContext(), sbn, reason);
        removedEvents.onNext(new NotificationRemovedEvent());
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the RUNNING_LOW and RUNNING_CRITICAL levels trigger trimming. Every other level
        // only reaches the superclass.
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            androidx.collection.LruCache postedCache = NotificationCache.recentCache;
            int size;
            synchronized (postedCache) {
                size = postedCache.size();
            }
            if (size > 0) {
                // trimToSize(-1) evicts every entry from recentCache.
                postedCache.trimToSize(-1);
            } else {
                androidx.collection.LruCache removedCache = NotificationCache.activeCache;
                synchronized (removedCache) {
                    // When recentCache is already empty, activeCache is shrunk to 3 and then set
                    // back to 10. For example, with 10 entries the 7 least recently used are
                    // evicted, and the capacity returns to 10.
                    removedCache.resize(3);
                }
                removedCache.trimToSize(3);
                synchronized (removedCache) {
                    removedCache.resize(10);
                }
                removedCache.trimToSize(10);
            }
            MmkvPreferenceManager preferences = MmkvPreferenceManager.INSTANCE;
            try {
                Spliterator values = preferences.preferences.values().spliterator();
                StreamSupport.stream(values, false).forEach(new ReleaseConsumer(1));
                Spliterator entries = preferences.listeners.values().spliterator();
                StreamSupport.stream(entries, false).forEach(new ClearConsumer(2));
            } catch (Exception ignored) {
                // Trimming is best effort.
            }
            CacheFunctionUtil.clearAllExceptDefault();
            // The shared classifier is cleared before it is closed, so later reads of the field
            // see null rather than a closed model.
            org.tensorflow.lite.task.text.nlclassifier.BertNLClassifier model = BertClassifier.classifier;
            BertClassifier.classifier = null;
            if (model != null) {
                model.close();
            }
        }
    }

    /** The listener's filter as app.chartdata.ServiceResetAction names it: the notification handler. */
    public final NotificationHandler filter = handler;

    /** NotificationActions' name for getSchedulerObservable (the listener-scoped converter). */
    public final AutoDisposeConverter scopeConverter() {
        return getSchedulerObservable();
    }
}
