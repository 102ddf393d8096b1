/*
 * An IntPredicate that is true only for the int given at construction. The and, negate and or
 * overrides just delegate to the interface defaults.
 */
package app.notification4;

import java.util.function.IntPredicate;
import java.util.function.IntPredicate;

public final class EqualsIntPredicate implements IntPredicate {
    public final int expected;

    public EqualsIntPredicate(int element) {
        this.expected = element;
    }

    @Override
    public final IntPredicate and(IntPredicate predicate) {
        return IntPredicate.super.and(predicate);
    }

    @Override
    public final IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    @Override
    public final IntPredicate or(IntPredicate predicate) {
        return IntPredicate.super.or(predicate);
    }

    @Override
    public final boolean test(int other) {
        // With expected 2, test(2) is true and test(1) is false; UndoNotifications uses this to
        // check its allowed mode.
        return other == this.expected;
    }
}
