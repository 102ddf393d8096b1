/*
 * IntPredicate that accepts every int except -1. The presenter uses it to drop -1 entries from a
 * record's filter rule ids before looking them up. The and, negate and or overrides just defer to
 * the interface defaults.
 */
package app.lormevia;

import java.util.function.IntPredicate;
import java.util.function.IntPredicate;

public final class NotNegativeOneIntPredicate implements IntPredicate {
    @Override
    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate.super.and(intPredicate);
    }

    @Override
    public final IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    @Override
    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate.super.or(intPredicate);
    }

    @Override
    public final boolean test(int i) {
        return i != -1;
    }
}
