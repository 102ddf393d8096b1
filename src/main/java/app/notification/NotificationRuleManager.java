package app.notification;

/**
 * The rule manager under the name some screens use: forwards to RuleManager.INSTANCE (getAll() =
 * getRules(), remove = deleteRule, save = saveRule).
 */
public final class NotificationRuleManager {
    public static final NotificationRuleManager INSTANCE = new NotificationRuleManager();

    private NotificationRuleManager() {
    }

    /** = RuleManager.getRules() (ImportExportMenuHandler). */
    public final java.util.List<app.notification5.Rule> getAll() {
        return RuleManager.INSTANCE.getRules();
    }

    /** = RuleManager.deleteRule (ConfirmClickListener2). */
    public final void remove(app.notification5.Rule rule) {
        RuleManager.INSTANCE.deleteRule(rule);
    }

    /** = RuleManager.saveRule (ConfirmClickListener2). */
    public final void save(app.notification5.Rule rule, boolean updateLastModify) {
        RuleManager.INSTANCE.saveRule(rule, updateLastModify);
    }
}
