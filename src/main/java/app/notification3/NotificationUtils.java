/*
 * Two static pass-throughs: one reads a ranking's importance, and the other forwards to
 * View.dispatchFinishTemporaryDetach.
 */
package app.notification3;

import android.service.notification.NotificationListenerService;
import android.view.View;

public final /* synthetic */ class NotificationUtils {
    /**
     * NotificationFilterImpl calls this only on N through P, since Ranking.getImportance exists
     * from API 24.
     */
    public static /* synthetic */ int getImportance(NotificationListenerService.Ranking obj) {
        return obj.getImportance();
    }

    public static /* synthetic */ void finishTemporaryDetach(View view) {
        view.dispatchFinishTemporaryDetach();
    }
}
