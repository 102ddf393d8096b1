/*
 * Looks up a posted notification's ranking by its key in a ranking map.
 */
package app.util2;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class NotificationRankings {
    public static NotificationListenerService.Ranking getRanking(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        String key = statusBarNotification.getKey();
        NotificationListenerService.Ranking ranking = null;
        if (rankingMap != null) {
            NotificationListenerService.Ranking ranking2 = new NotificationListenerService.Ranking();
            // A null map, or a key missing from the map, gives null. A fresh Ranking is filled on
            // each call, so results are never shared.
            if (rankingMap.getRanking(key, ranking2)) {
                ranking = ranking2;
            }
        }
        return ranking;
    }
}
