/*
 * Reads the listener's notifications, filters them and applies rules to them.
 * getFilteredNotifications reads the active notifications and the ranking, filters them and
 * refreshes NotificationCache. updateRanking, reapplyRanking and refreshNotifications each start
 * from that list. processNotification handles one posted notification: it skips listed packages
 * and suppressed group summaries, builds the rule match, may snooze and score the notification
 * through the classifier path, then runs the matched actions and schedules follow-up tasks on the
 * io and single schedulers. The static groupKeys map is shared by every call.
 */
package app.notification4;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.callback.ActionHandler;
import app.callback.ArrayFactory;
import app.callback.ItemPredicate;
import app.events.DelayedActions;
import app.util.DrawableHelper;
import app.nlp.BertClassifier;
import app.notification.NotificationCache;
import app.notification.NotificationTracker;
import app.notification.PackageListStore;
import app.notification.RuleManager;
import app.notification3.FilterChain;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notification5.RuleMatch;
import app.notification5.RuleWithActions;
import app.notify.NotificationListener;
import app.notify2.ActionConsumer;
import app.notify2.NotificationTask;
import app.notifications.ConsumerTask;
import app.pkg.PackageUser;
import app.pref.DispatchConsumer;
import app.util.common.CommonUtils;
import app.util2.NotificationRankings;
import app.view.SwitchConsumer;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CompatUtils;
import com.mirotra.base.util.CrashReporter;
import java.util.Arrays;
import java.util.stream.Stream;
import java.util.HashMap;
import app.notification.SettingsReader;
import notify.CachedFloatSupplier;
import notify.NotificationUtils;
import notify.NotifyCache;

public final class NotificationHandler {
    /**
     * Maps a group key to the distinct notification keys seen in that group. Entries are added or
     * replaced here but never removed.
     */
    public static final HashMap<String, String[]> groupKeys = new HashMap<>();
    public final NotificationListener listener;
    public final FilterChain notifier;

    public NotificationHandler(NotificationListener notificationListener) {
        this.listener = notificationListener;
        this.notifier = new FilterChain(notificationListener);
    }

    /**
     * True when ML is enabled, or when no previous record matches sbn according to
     * ModeMatchPredicate.
     */
    public static boolean isExcluded(boolean mlEnabled, NotificationRecord[] previous, StatusBarNotification sbn) {
        return mlEnabled || Stream.of(previous).noneMatch(new ModeMatchPredicate(sbn, 0));
    }

    /**
     * True when no given notification matches the record according to KeyMatchPredicate; an empty
     * array gives true.
     */
    public static boolean hasNoMatch(StatusBarNotification[] statusBarNotifications, NotificationRecord notificationRecord) {
        return Stream.of(statusBarNotifications).noneMatch(new KeyMatchPredicate(0, notificationRecord));
    }

    /**
     * Decides whether a notification alerts and records its group membership as a side effect. A
     * notification with no group key, or whose group key equals its own key, alerts. In a group, a
     * summary alerts only when its group holds a single key.
     */
    public static boolean shouldAlert(StatusBarNotification sbn) {
        if (sbn == null) return false;
        if (sbn.getNotification() == null) return false;
        // On API 24 and up the compat group key is offered first, with sbn.getGroupKey() as the
        // alternative; below 24 only the latter is used.
        String sbnGroup = (String) DrawableHelper.firstNonNull(BuildUtil.isSdkAtLeast(24) ? CompatUtils.getGroupKey(sbn) : null,
                sbn.getGroupKey());
        if (!TextUtils.isEmpty(sbnGroup) && !TextUtils.equals(sbnGroup, sbn.getKey())) {
            String[] finalKeys;
            int count;
            if (groupKeys.containsKey(sbnGroup)) {
                // Appends this key to the group's keys and drops duplicates, so a repost keeps the
                // count. For example, [a] plus a stays [a] with count 1, and [a] plus b becomes
                // [a, b] with count 2.
                finalKeys = (String[]) Stream.concat(
                        Stream.of(groupKeys.get(sbnGroup)),
                        Stream.of(sbn.getKey())
                ).distinct().toArray(new ArrayFactory(8));
                groupKeys.put(sbnGroup, finalKeys);
                count = finalKeys.length;
            } else {
                groupKeys.put(sbnGroup, new String[]{sbn.getKey()});
                count = 1;
            }
            // Non-summary notifications always alert. A summary that arrives after its children
            // sees a count above 1 and is suppressed.
            return !androidx.core.app.NotificationCompat.isGroupSummary(sbn.getNotification()) || count == 1;
        } else {
            return true;
        }
    }

    public final void updateRanking() {
        NotificationListenerService.RankingMap rankingMap = this.listener.getCurrentRanking();
        Stream.of(this.getFilteredNotifications()).forEach(new ActionConsumer(2, this, rankingMap));
    }


    /**
     * Reconciles tracked records with the active notifications. Previous records picked by
     * ItemPredicate kind 5 against the current list go through the lifecycle consumer to the
     * tracker's listener. Current notifications that pass ArrayFilterPredicate are reprocessed
     * with the current ranking.
     */
    public final void refreshNotifications(boolean mlEnabled) {
        StatusBarNotification[] current = this.getFilteredNotifications();
        NotificationTracker tracker = NotificationTracker.INSTANCE;
        NotificationRecord[] previous = tracker.getListener().getNotifications();
        // The stream is lazy, so the filter and the peek run only when forEach below consumes it.
        Stream stream = Stream.of(previous)
                .filter(new ItemPredicate(5, current))
                .peek(new app.lifecycle.ActionConsumer(2));
        NotificationTracker.PostedNotifications listener = tracker.getListener();
        stream.forEach(new SwitchConsumer(8, listener));
        NotificationListenerService.RankingMap rankingMap = this.listener.getCurrentRanking();
        Stream.of(current)
                .filter(new ArrayFilterPredicate(mlEnabled, previous))
                .forEach(new ConsumerTask(1, this, rankingMap));
    }

    /**
     * Returns an empty array, never null, when the listener throws or has no active notifications,
     * so callers can stream the result directly. The cache is updated only on success.
     */
    public final StatusBarNotification[] getFilteredNotifications() {
        StatusBarNotification[] notifications;
        NotificationListenerService.RankingMap ranking;
        try {
            notifications = this.listener.getActiveNotifications();
            // Ranking is read inside the same try, so a failure from either call is reported and
            // yields an empty result.
            ranking = this.listener.getCurrentRanking();
        } catch (Exception exception) {
            CrashReporter.reportError(exception);
            return new StatusBarNotification[0];
        }
        if (notifications == null) return new StatusBarNotification[0];
        StatusBarNotification[] filteredNotifications = (StatusBarNotification[]) Stream.of(notifications)
                .filter(new ItemPredicate(6, this))
                .filter(new ServicePredicate(this, ranking))
                .toArray(new app.listeners.ArrayFactory(4));
        NotificationCache.updateCache(filteredNotifications);
        return filteredNotifications;
    }

    public final void processNotification(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
        if (sbn == null) return;

        // Notifications from packages in the stored list for this user are ignored entirely.
        if (PackageListStore.INSTANCE.containsPackage(this.listener, new PackageUser(sbn.getPackageName(), sbn.getUser())))
            return;
        // shouldAlert also records the key in groupKeys, so it runs for every notification that
        // gets past the package check.
        if (!shouldAlert(sbn)) return;
        RuleMatch action = RuleManager.INSTANCE.buildActions(this.listener, sbn, rankingMap);

        NotificationListener service = this.listener;
        boolean handled = false;
        // The classifier path needs API 29 or later, the feature setting, ML enabled in the rule
        // match, a notification that is not ongoing, and a package outside the blocked set.
        if (!BuildUtil.isSdkBelow(29) && SettingsReader.isFeatureEnabled()
                && action.mlEnabled && !sbn.isOngoing()
                && !NotifyCache.blockedPackages.contains(sbn.getPackageName())) {
            String firstLine = NotificationUtils.describeNotification(service, sbn);
            // Adding to pendingKeys succeeds only once per description-and-key pair, so a repost
            // that is already pending skips scoring.
            if (!TextUtils.isEmpty(firstLine)
                    && NotifyCache.pendingKeys.add(android.support.v4.media.c_2.h(firstLine).append(sbn.getKey()).toString())) {
                CachedFloatSupplier notificationScore = new CachedFloatSupplier(service, firstLine);
                long whenMillis = System.currentTimeMillis();
                NotificationListenerService.Ranking ranking = NotificationRankings.getRanking(sbn, rankingMap);
                // Briefly snooze a notification that has just alerted audibly.
                if (CommonUtils.withinTolerance(whenMillis, ranking != null ? ranking.getLastAudiblyAlertedMillis() : 0L, 1900L)) {
                    // The snooze lasts 1000 ms when a classifier instance exists, and 1800 ms
                    // otherwise.
                    long snoozeUntil = BertClassifier.classifier != null ? 1000L : 1800L;

                    service.snoozeNotification(sbn.getKey(), snoozeUntil);
                    DelayedActions.runAsync(new ActionHandler(9, notificationScore));
                    handled = true;
                } else {
                    // Otherwise the supplier is invoked directly on this thread, before the stored
                    // score is read below.
                    notificationScore.invoke();
                }
            }
        }

        if (handled) return;
        NotificationListener context = this.listener;
        String firstLine = NotificationUtils.describeNotification(context, sbn);
        // The removal succeeds only if this pair was added to pendingKeys and not yet removed. It
        // is false when the ML block skipped adding it.
        boolean removed = NotifyCache.pendingKeys.remove(
                android.support.v4.media.c_2.h(firstLine).append(sbn.getKey()).toString());

        NotificationRecord.MachineLearningInfo mlInfo = new NotificationRecord.MachineLearningInfo();
        Float value = NotifyCache.scores.get(firstLine);
        // A missing score becomes -1, which can never pass the 0.5 threshold.
        float score = value == null ? -1.0F : value;
        mlInfo.score = score;
        // Filtering needs both a removed pending key and a score above 0.5. For example, 0.7 with
        // removed true filters, while 0.5 does not.
        boolean filtered = removed && score > 0.5F;
        mlInfo.filtered = filtered;
        mlInfo.modelVersion = 1L;
        if (filtered) {
            Rule dismissCondition = Rule.dismissByMachineLearning;
            RuleWithActions rule = new RuleWithActions(dismissCondition, dismissCondition.actions);
            // The ML dismiss rule is placed ahead of the existing rules, and a new RuleMatch is
            // built from the combined array.
            RuleWithActions[] actions = (RuleWithActions[]) kotlin.collections.ArraysKt.plus(new RuleWithActions[]{rule}, action.rules);
            action = new RuleMatch(actions);
        }
        if (action.matched) {
            // distinct() ensures each equal action runs once, even if combining the rules produced
            // duplicates.
            Arrays.stream(action.actions).distinct().forEach(
                    new RankedResultConsumer(this, sbn, rankingMap, action)
            );
        }
        NotificationCache.recentCache.put(sbn.getKey(), sbn);
        DelayedActions.runOnWithErrorHandler(new NotificationTask(context, sbn), io.reactivex.schedulers.Schedulers.io(), null);
        // Schedulers.single() is one thread, so these posting tasks run one at a time in
        // submission order.
        DelayedActions.runOnWithErrorHandler(new NotificationPostRunnable(this, sbn, rankingMap, action, mlInfo), io.reactivex.schedulers.Schedulers.single(), null);
    }

    public final void reapplyRanking() {
        StatusBarNotification[] all = this.getFilteredNotifications();
        NotificationListenerService.RankingMap map = this.listener.getCurrentRanking();
        // Takes the same input as updateRanking, but sends each notification to DispatchConsumer
        // kind 3.
        Stream.of(all).forEach(new DispatchConsumer(3, this, map));
    }

    /** Re-applies the rules to the current notifications (ServiceResetAction's filter.refresh()). */
    public final void refresh() {
        refreshNotifications(false);
    }
    /** The name app.lifecycle.ActionConsumer kind 2 reads (an R8 class-init residue) = groupKeys. */
    public static final HashMap<String, String[]> cache = groupKeys;
}
