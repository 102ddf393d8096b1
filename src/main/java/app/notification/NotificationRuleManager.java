package app.notification;

/**
 * The rule manager under the name some screens use: RuleManager.INSTANCE (its getAll() = getRules()).
 */
public final class NotificationRuleManager {
    public static final RuleManager INSTANCE = RuleManager.INSTANCE;

    private NotificationRuleManager() {
    }
}
