package app.notifications;

import j$.util.function.LongPredicate;
import j$.util.function.LongPredicate$_CC;

public final class PositiveLong implements LongPredicate {
    /**
     * and, negate and or use the library's default implementations.
     */
    @Override
    public LongPredicate and(LongPredicate predicate) {
        return LongPredicate$_CC.$default$and(this, predicate);
    }

    @Override
    public LongPredicate negate() {
        return LongPredicate$_CC.$default$negate(this);
    }

    @Override
    public LongPredicate or(LongPredicate predicate) {
        return LongPredicate$_CC.$default$or(this, predicate);
    }

    @Override
    public boolean test(long l) {
        // Zero fails as well, so a time offset of exactly now is dropped along with past ones.
        return l > 0;
    }
}
