/*
 * Runs the hide phase of one notification against a single filter. accept receives a
 * NotificationFilter and asks shouldHide with the notification, ranking map and rule match
 * captured at construction. It calls onSkipped only when the answer is true. Because the
 * notification data is captured up front, one instance can be applied to each filter in turn.
 */
package app.notification3;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.notification5.RuleMatch;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.functions.Consumer;

public final class FilterDropConsumer implements Consumer {
    public final FilterChain manager;
    public final StatusBarNotification notification;
    public final NotificationListenerService.RankingMap rankingMap;
    public final RuleMatch request;

    public FilterDropConsumer(FilterChain filterChain, StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap, RuleMatch filterRequest) {
        this.manager = filterChain;
        this.notification = statusBarNotification;
        this.rankingMap = rankingMap;
        this.request = filterRequest;
    }

    @Override // rx.functions.ResultConsumer
    public final void accept(Object obj) {
        FilterChain manager = this.manager;
        StatusBarNotification notification = this.notification;
        NotificationListenerService.RankingMap rankingMap = this.rankingMap;
        RuleMatch request = this.request;
        // The cast sits outside the try, so an element that is not a NotificationFilter throws
        // ClassCastException to the caller.
        NotificationFilter filter = (NotificationFilter) obj;
                try {
                    if (filter.shouldHide(manager.service, notification, rankingMap, request)) {
                        filter.onSkipped(manager.service, notification, rankingMap);
                    }
                } catch (Exception exception) {
                    // An exception from shouldHide or onSkipped, including one from a null filter,
                    // is reported, and accept then returns normally.
                    CrashReporter.reportError(exception);
                }
    }
}
