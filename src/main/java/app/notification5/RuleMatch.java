package app.notification5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the rules make of one notification: one entry for each rule, with the actions of that rule
 * that apply (none when the rule doesn't match).
 */
public final class RuleMatch {
    public final RuleWithActions[] rules;
    /**
     * The actions of all matching rules, in rule order.
     */
    public final Rule.Action[] actions;
    /**
     * True when some rule gave an action.
     */
    public final boolean matched;
    /**
     * Machine-learning scoring is left to notifications that no rule acts on.
     */
    public final boolean mlEnabled;

    public RuleMatch(RuleWithActions[] rules) {
        this.rules = rules;
        List<Rule.Action> all = new ArrayList<>();
        for (RuleWithActions rule : rules) {
            all.addAll(Arrays.asList(rule.actions));
        }
        this.actions = all.toArray(new Rule.Action[0]);
        this.matched = this.actions.length != 0;
        this.mlEnabled = !this.matched;
    }

    /**
     * The rules that gave at least one action.
     */
    public final Rule[] getMatchedRules() {
        List<Rule> matchedRules = new ArrayList<>();
        for (RuleWithActions rule : rules) {
            if (rule.actions.length != 0) {
                matchedRules.add(rule.rule);
            }
        }
        return matchedRules.toArray(new Rule[0]);
    }

    public final Rule.Action[] getActions() {
        return actions;
    }
}
