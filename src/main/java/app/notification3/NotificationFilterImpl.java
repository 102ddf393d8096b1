/*
 * Takes alerting notifications from other apps while the mute setting is on and queues them for
 * batched handling. shouldHide decides from the ranking, the rule match's actions, the lock state
 * and the FilterConfig app list. onSkipped pushes each taken notification onto the pending
 * subject. The first skip after enabled is set builds a grouped subscription tied to
 * ticks.firstElement(). A Sentinel event from SubjectRegistry sets enabled again and reloads
 * settings, so the next skip builds a fresh subscription.
 */
package app.notification3;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.binding.ThrowableConsumer;
import androidx.core.content.ContextCompat;
import app.events.EventTracker;
import app.events.SubjectRegistry;
import app.flow.ErrorConsumer;
import app.lifecycle.FilterPredicate;
import filter.PackageMatchPredicate;
import app.notification5.FilterConfig;
import app.notification5.RuleMatch;
import app.notification5.NotificationRecord;
import app.notification.SettingsReader;
import app.notify.NotificationListener;
import app.notify2.Muter;
import app.pkg.PackageUser;
import app.util2.NotificationRankings;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.ConfigDispatcher;

import java.util.stream.Stream;


public final class NotificationFilterImpl implements NotificationFilter {
    /**
     * Each taken notification is pushed here, and it reaches ActionDispatcher through the grouped
     * subscription built in onSkipped.
     */
    public final io.reactivex.subjects.PublishSubject<PendingNotification> pending = io.reactivex.subjects.PublishSubject.create();
    /**
     * The subscriptions built here and in SwitchConsumer are scoped by ticks.firstElement()
     * through a0.s2_2.M.
     */
    public final io.reactivex.subjects.PublishSubject<Integer> ticks = io.reactivex.subjects.PublishSubject.create();
    public FilterConfig settings;
    /**
     * True means the next skip must build a new grouped subscription. onSkipped clears it, and
     * each Sentinel event sets it again.
     */
    public boolean enabled;
    /**
     * Fetched on the first shouldHide call that needs it and reused after that; it stays null if
     * the service has no KeyguardManager.
     */
    public KeyguardManager keyguardManager;

    public NotificationFilterImpl() {
        enabled = true;
        // Settings are read here and on each Sentinel event, not on every notification.
        settings = SettingsReader.getRecordConfig();
        ((com.uber.autodispose.ObservableSubscribeProxy) SubjectRegistry.getDefault().observe(Sentinel.class)
                .as(EventTracker.defaultSingle()))
                .subscribe(v -> { enabled = true; settings = SettingsReader.getRecordConfig(); }, new ThrowableConsumer(7));
    }

    @Override
    public boolean shouldHide(NotificationListener service, StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap, RuleMatch filterRequest) {
        // The listener's own notifications are never taken.
        if (TextUtils.equals(notification.getPackageName(), service.getPackageName())) return false;

        if (!SettingsReader.isMuteEnabled()) return false;

        // clearable becomes an alerting flag. It starts from isClearable, and for clearable
        // notifications it is replaced by a check of how the notification alerts.
        boolean clearable = notification.isClearable();
        if (clearable) {
            NotificationListenerService.Ranking ranking = NotificationRankings.getRanking(notification, rankingMap);
            // Before Android N, or with no ranking, the legacy priority decides: PRIORITY_DEFAULT
            // or higher counts.
            if (!BuildUtil.isSdkAtLeast(Build.VERSION_CODES.N) || ranking == null) {
                clearable = (notification.getNotification().priority >= Notification.PRIORITY_DEFAULT);
            } else if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.Q)) {
                // On Q and later, it counts only when the last audible alert is within 1000 ms of
                // now in either direction. For example, an alert 1500 ms ago gives false.
                clearable = Math.abs(ranking.getLastAudiblyAlertedMillis() - System.currentTimeMillis()) < 1000L;
            } else {
                // On N through P, the channel importance must be at least IMPORTANCE_DEFAULT.
                clearable = (NotificationUtils.getImportance(ranking) >= NotificationManager.IMPORTANCE_DEFAULT);
            }
        }

        if (!clearable) return false;

        // If any action in the rule match satisfies Muter(4), this filter steps aside.
        boolean muted = Stream.of(filterRequest.getActions()).anyMatch(new Muter(4));
        if (muted) return false;

        if (keyguardManager == null)
            keyguardManager = ContextCompat.getSystemService(service, KeyguardManager.class);

        // With screenState 0, nothing is taken while the device is locked; with 2, nothing is
        // taken while it is unlocked; any other value ignores the lock. Without a KeyguardManager,
        // both checks pass.
        if (settings.screenState == 0) {
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()) return false;
        } else if (settings.screenState == 2) {
            if (keyguardManager != null && !keyguardManager.isKeyguardLocked()) return false;
        }

        PackageUser packageUser = new PackageUser(notification.getPackageName(), notification.getUser());
        // With appMode 2, the notification is taken when no app entry matches through
        // PackageMatchPredicate. With 1, it is taken only when an entry matches through
        // FilterPredicate. With 0, it is always taken, and with any other value it is never taken.
        return settings.appMode == 2
                ? Stream.of(settings.apps).noneMatch(new PackageMatchPredicate(packageUser, 1))
                : settings.appMode == 1
                ? Stream.of(settings.apps).anyMatch(new FilterPredicate(3, packageUser))
                : settings.appMode == 0;
    }

    @Override
    public void onSkipped(NotificationListener service, StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap) {
        // The lock ensures that only one of several concurrent skips sees enabled as true and
        // builds the subscription.
        synchronized (this) {
            if (enabled) {
                enabled = false;
                // Emitted before the new subscription is made, so the ticks.firstElement() taken
                // afterwards waits for a later tick on this PublishSubject, not this one.
                ticks.onNext(0);
                ((com.uber.autodispose.ObservableSubscribeProxy) pending.groupBy(new ConfigDispatcher(2))
                        .as(a0.s2_2.M(ticks.firstElement())))
                        .subscribe(
                                new ActionDispatcher(3, this, service),
                                new ErrorConsumer(9));
            }
        }

        // Pushed after the subscription is set up in the same call. A PublishSubject keeps no past
        // items, so the first taken notification would otherwise be lost.
        PendingNotification pendingNotification = new PendingNotification(new PackageUser(notification.getPackageName(), notification.getUser()), notification);
        pending.onNext(pendingNotification);
    }

    @Override
    public boolean shouldApply(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, NotificationRecord NH, int flags) {
        // This filter acts only in the hide phase and never matches records.
        return false;
    }

    @Override
    public void onMatched(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, NotificationRecord nh) {  }

    /** Trigger -----------------------------------------------------------------------------------*/
    //region trigger
    public static final class Sentinel {  }
    //endregion
    /** Filter ------------------------------------------------------------------------------------*/
    //region filter

    public static final class PendingNotification {
        public final PackageUser key;
        public final StatusBarNotification notification;

        public PendingNotification(PackageUser pkg, StatusBarNotification notification) {
            this.key = pkg;
            this.notification = notification;
        }
    }
    //endregion
}
