/*
 * A Predicate whose test is chosen by kind. Kind 0 takes a Rule and passes when each of its
 * actions is matched by the stored rule; it does this by running kind 1 on every action. Kind 1
 * takes a Rule.Action and passes when any action of the stored rule matches it under ItemPredicate
 * kind 4. Any other kind compares rule ids. and, negate and or return the interface defaults in
 * every branch.
 */
package app.notify.hint;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.function.Predicate;

import app.callback.ItemPredicate;
import app.notification5.Rule;

public final class ActionPredicate implements Predicate {
    /**
     * Selects the branch of test; fixed at construction.
     */
    public final int kind;
    /**
     * The Rule that tested objects are compared against.
     */
    public final Rule action;

    @Override
    public final Predicate and(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    public ActionPredicate(int i, Rule rule) {
        this.kind = i;
        this.action = rule;
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                final Rule rule = action;
                final Rule baseRule = (Rule) obj;
                // allMatch is true on an empty stream, so a tested rule with no actions passes.
                return Arrays.stream(baseRule.actions).allMatch(new ActionPredicate(1, rule));
            }
            case 1: {
                final Rule rule2 = action;
                final Rule.Action action = (Rule.Action) obj;
                // anyMatch on an empty stream is false, so a stored rule with no actions matches
                // no action.
                return Arrays.stream(rule2.actions).anyMatch(new ItemPredicate(4, action));
            }
            default: {
                final Rule rule3 = action;
                final Rule baseRule2 = (Rule) obj;
                // The argument must be a Rule here; any other object fails the cast with
                // ClassCastException.
                return baseRule2.id == rule3.id;
            }
        }
    }
}
