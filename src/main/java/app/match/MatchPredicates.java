package app.match;

import app.notification5.Rule;

/**
 * Merged java.util.function.Predicate of the rule merge (ConfirmClickListener2). Kind 2: the rule's
 * text condition ignores case. Worked out from that site.
 */
public final class MatchPredicates implements java.util.function.Predicate<Object> {
    public final int kind;

    public MatchPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Rule) obj).textCondition.ignoreCase;
    }
}
