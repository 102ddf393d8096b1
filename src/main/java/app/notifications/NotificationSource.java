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
    public static final class Change {
        public final int action;
        public final Rule rule;

        public Change(int action, Rule rule) {
            this.action = action;
            this.rule = rule;
        }
    }
}
