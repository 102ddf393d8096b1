/*
 * Contract for one filter in the chain, with two independent phases. In the hide phase, shouldHide
 * decides from a rule match whether the filter takes the notification, and onSkipped follows only
 * when it does. In the match phase, shouldApply decides from a record and flags, and onMatched
 * follows only on true.
 */
package app.notification3;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.notification5.RuleMatch;
import app.notification5.NotificationRecord;
import app.notify.NotificationListener;

public interface NotificationFilter {

    boolean shouldHide(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, RuleMatch filterRequest);

    void onSkipped(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);

    boolean shouldApply(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, NotificationRecord nh, int flags);

    void onMatched(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, NotificationRecord nh);

}
