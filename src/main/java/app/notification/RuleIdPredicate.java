package app.notification;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import app.notification5.Rule;

/**
 * Matches a rule by exact id. findRule pairs it with findAny, so if two rules share an id, either
 * one may be returned.
 */
public final class RuleIdPredicate implements Predicate {

    public final int ruleId;

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public final boolean test(Object object) {
        Rule rule = (Rule) object;
        return rule.id == RuleIdPredicate.this.ruleId;
    }

    public RuleIdPredicate(final int a) {
        this.ruleId = a;
    }
}
