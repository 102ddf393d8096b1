package helpers;

import app.notification5.Rule;

import java.util.function.Predicate;

/**
 * A rule filter (R8-merged holder; only kind 2 is built, by SnoozeTimes.scheduleNextSnooze, before
 * the rules' timed actions are looked at). With the plainest test (?): kind 2 keeps
 * the enabled rules.
 */
public final class RuleFilter implements Predicate<Rule> {
    public final int kind;

    public RuleFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Rule rule) {
        return !rule.disable;
    }
}
