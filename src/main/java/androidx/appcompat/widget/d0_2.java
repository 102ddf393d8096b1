package androidx.appcompat.widget;

import android.app.NotificationManager;
import android.service.notification.Condition;

/**
 * R8 API outline of the app (not AppCompat code): NotificationManager.setAutomaticZenRuleState,
 * API 29.
 */
public final class d0_2 {
    public static void g(NotificationManager manager, String ruleId, Condition condition) {
        manager.setAutomaticZenRuleState(ruleId, condition);
    }
}
