/*
 * Pairs a rule with an array of actions, both fixed at construction.
 */
package app.notification5;

public final class RuleWithActions {

    public final Rule rule;
    public final Rule.Action[] actions;

    public RuleWithActions(Rule rule, Rule.Action[] actions) {
        super();
        this.rule = rule;
        this.actions = actions;
    }
}
