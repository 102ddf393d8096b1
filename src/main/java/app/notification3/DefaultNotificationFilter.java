/*
 * A filter that never hides a notification and acts only in the match phase. shouldApply accepts a
 * record only when flags is exactly 8 and AppUtils.hasFlags reports bit 2 in the record's type.
 * onMatched then does nothing beyond checking its arguments.
 */
package app.notification3;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.codec.AppUtils;
import app.notification5.RuleMatch;
import app.notification5.NotificationRecord;
import app.notify.NotificationListener;
import app.util.NullChecks;

public final class DefaultNotificationFilter implements NotificationFilter {
    @Override
    public boolean shouldHide(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, RuleMatch filterRequest) {
        return false;
    }

    @Override
    public void onSkipped(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {  }

    @Override
    public boolean shouldApply(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, NotificationRecord NH, int flags) {
        NullChecks.checkNotNullParameter("service", service);
        NullChecks.checkNotNullParameter("sbn", sbn);
        NullChecks.checkNotNullParameter("rankingMap", rankingMap);
        NullChecks.checkNotNullParameter("nh", NH);
        // This is an equality test on flags, not a bit test, so flags 9 or 24 never match even
        // though they contain 8.
        return flags == 8 && AppUtils.hasFlags(NH.type, 2);
    }

    @Override
    public void onMatched(NotificationListener service, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, NotificationRecord nh) {
        NullChecks.checkNotNullParameter("service", service);
        NullChecks.checkNotNullParameter("sbn", sbn);
        NullChecks.checkNotNullParameter("rankingMap", rankingMap);
        // After the argument checks, no state changes and nothing is returned.
        NullChecks.checkNotNullParameter("nh", nh);
    }

}
