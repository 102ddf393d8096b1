package app.predicate;

import app.notification3.ConditionPredicate;
import app.notification5.Rule;

import java.util.function.Predicate;

/**
 * Merged predicate over a rule's actions, picked by kind. Kind 18 (the rule editor's save check,
 * ActionClickListener) is true for an action that lacks what its type needs, the check
 * ConditionPredicate holds in its default branch. No site shows another test: kind 9
 * (NotificationPredicate kind 14, which nothing builds) takes the same one.
 */
public final class ActionPredicate implements Predicate<Rule.Action> {
    public final int kind;

    public ActionPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Rule.Action action) {
        return new ConditionPredicate(18).test(action);
    }
}
