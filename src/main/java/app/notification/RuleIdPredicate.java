/*
 * Stream filter that accepts a Rule whose id equals the id given at construction.
 * RuleManager.findRule uses it with findAny, so if two rules shared an id, either could be
 * returned. and, negate and or just use the interface defaults.
 */
package app.notification;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.notification5.Rule;

public final class RuleIdPredicate implements Predicate {

    public final int ruleId;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public final boolean test(Object object) {
        Rule rule = (Rule) object;
        return rule.id == RuleIdPredicate.this.ruleId;
    }

    public RuleIdPredicate(final int a) {
        this.ruleId = a;
    }
}
