package app.notification5;

import android.service.notification.StatusBarNotification;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The advanced text condition, edited as JSON: matches when all conditions match ("all", the
 * default) or when any does ("any"). No conditions match every notification.
 */
public final class AdvancedFilter implements NotificationMatcher {
    public static final String MODE_ALL = "all";
    public static final String MODE_ANY = "any";

    @JSONField(name = "mode") public String mode = MODE_ALL;
    @JSONField(name = "conditions") public MatchCondition[] conditions = new MatchCondition[0];

    @Override
    public final boolean matches(StatusBarNotification sbn) {
        if (conditions == null || conditions.length == 0) {
            return true;
        }
        boolean any = MODE_ANY.equals(mode);
        for (MatchCondition condition : conditions) {
            boolean matched = condition != null && condition.matches(sbn);
            if (any && matched) {
                return true;
            }
            if (!any && !matched) {
                return false;
            }
        }
        return !any;
    }
}
