/*
 * Runs the match phase of one notification against a single filter. accept receives a
 * NotificationFilter and asks shouldApply with the captured service, notification, ranking map,
 * record and flags. When that returns true, it calls onMatched with the same record. Unlike
 * FilterDropConsumer, it carries a NotificationRecord and an int flags value instead of a
 * RuleMatch.
 */
package app.notification3;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.notification5.NotificationRecord;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.functions.Consumer;

public final class FilterMatchConsumer implements Consumer {
    public final FilterChain manager;
    public final StatusBarNotification notification;
    public final NotificationListenerService.RankingMap rankingMap;
    public final NotificationRecord request;
    /**
     * Passed unchanged to shouldApply; DefaultNotificationFilter, for example, matches only when
     * it equals 8.
     */
    public final int flags;

    public FilterMatchConsumer(FilterChain filterChain, StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap, NotificationRecord notificationRecord, int flags) {
        this.manager = filterChain;
        this.notification = statusBarNotification;
        this.rankingMap = rankingMap;
        this.request = notificationRecord;
        this.flags = flags;
    }

    @Override // rx.functions.ResultConsumer
    public final void accept(Object obj) {
        FilterChain manager = this.manager;
        StatusBarNotification notification = this.notification;
        NotificationListenerService.RankingMap rankingMap = this.rankingMap;
        NotificationRecord request = this.request;
        int flags = this.flags;
        NotificationFilter filter = (NotificationFilter) obj;
                try {
                    if (filter.shouldApply(manager.service, notification, rankingMap, request, flags)) {
                        filter.onMatched(manager.service, notification, rankingMap, request);
                    }
                } catch (Exception exception) {
                    // Errors from shouldApply or onMatched are reported and not rethrown; a
                    // ClassCastException from the cast above still escapes.
                    CrashReporter.reportError(exception);
                }
    }
}
