package app.notifications;

import java.util.function.LongPredicate;
import java.util.function.LongPredicate;

public final class PositiveLong implements LongPredicate {
    /**
     * and, negate and or use the library's default implementations.
     */
    @Override
    public LongPredicate and(LongPredicate predicate) {
        return LongPredicate.super.and(predicate);
    }

    @Override
    public LongPredicate negate() {
        return LongPredicate.super.negate();
    }

    @Override
    public LongPredicate or(LongPredicate predicate) {
        return LongPredicate.super.or(predicate);
    }

    @Override
    public boolean test(long l) {
        // Zero fails as well, so a time offset of exactly now is dropped along with past ones.
        return l > 0;
    }
}
