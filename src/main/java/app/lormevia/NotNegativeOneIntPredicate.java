package app.lormevia;

import j$.util.function.IntPredicate;
import j$.util.function.IntPredicate$_CC;

/**
 * Keeps every int except -1. Used to drop -1 from a record's filter rule ids before they are
 * looked up.
 */
public final class NotNegativeOneIntPredicate implements IntPredicate {
    @Override
    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$and(this, intPredicate);
    }

    @Override
    public final IntPredicate negate() {
        return IntPredicate$_CC.$default$negate(this);
    }

    @Override
    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$or(this, intPredicate);
    }

    @Override
    public final boolean test(int i) {
        return i != -1;
    }
}
