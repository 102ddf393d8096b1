package commands;

import app.notification5.Rule;

/**
 * One change of the rules as RuleListFragment observes it on the app's event bus: the base of
 * app.notifications.NotificationSource.Change, the event RuleManager posts (action 0 reload, 1 saved
 * rule, 2 deleted rule); a new type as a supertype of the
 * existing class.
 */
public abstract class ActionEvent {
    public final int action;
    public final Rule rule;

    protected ActionEvent(int action, Rule rule) {
        this.action = action;
        this.rule = rule;
    }
}
