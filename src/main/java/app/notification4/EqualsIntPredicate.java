package app.notification4;

import j$.util.function.IntPredicate;
import j$.util.function.IntPredicate$_CC;

/**
 * Int test that passes only for a value equal to expected. and, or and negate use the desugared
 * defaults, so combining predicates works as with java.util.function.IntPredicate.
 */
public final class EqualsIntPredicate implements IntPredicate {
    public final int expected;

    public EqualsIntPredicate(int element) {
        this.expected = element;
    }

    @Override
    public final IntPredicate and(IntPredicate predicate) {
        return IntPredicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final IntPredicate negate() {
        return IntPredicate$_CC.$default$negate(this);
    }

    @Override
    public final IntPredicate or(IntPredicate predicate) {
        return IntPredicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(int other) {
        return other == this.expected;
    }
}
