package config;

import app.notification.RuleManager;
import app.notification5.Rule;

import java.util.List;

/**
 * SnoozeTimes' name for the rule store: the same thing as app.notification.RuleManager. A
 * delegate (INSTANCE.getRules() = RuleManager.INSTANCE.getRules()).
 */
public final class RuleRepository {
    public static final RuleRepository INSTANCE = new RuleRepository();

    public final List<Rule> getRules() {
        return RuleManager.INSTANCE.getRules();
    }
}
