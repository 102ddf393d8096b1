package app.notifications;

import app.notification5.Rule;

/**
 * Where the rules change.
 */
public final class NotificationSource {

    /**
     * One change of the rules: action 0 asks every process to reload them, 1 saved rule, 2
     * deleted rule.
     */
    public static final class Change extends commands.ActionEvent {
        // action and rule are commands.ActionEvent's fields (RuleListFragment observes the base type).
        public Change(int action, Rule rule) {
            super(action, rule);
        }
    }
}
