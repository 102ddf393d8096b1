package app.notification5;

import j$.util.function.IntPredicate;
import j$.util.function.IntPredicate$_CC;

/**
 * Matches one Calendar day value, from 1 (Sunday) to 7 (Saturday).
 */
public final class DayPredicate implements IntPredicate {
    public final int kind;
    public final int day;

    public DayPredicate(int day, int kind) {
        this.kind = kind;
        this.day = day;
    }

    @Override
    public boolean test(int day2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Both kinds test plain equality.
                return day2 == this.day;
            default:
                return this.day == day2;
        }
    }

    public /* synthetic */ IntPredicate and(IntPredicate predicate) {
        switch (kind) {
            case 0: return IntPredicate$_CC.$default$and(this, predicate);

            default: return IntPredicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public /* synthetic */ IntPredicate negate() {
        switch (kind) {
            case 0: return IntPredicate$_CC.$default$negate(this);

            default: return IntPredicate$_CC.$default$negate(this);
        }
    }

    public /* synthetic */ IntPredicate or(IntPredicate predicate) {
        switch (kind) {
            case 0: return IntPredicate$_CC.$default$or(this, predicate);

            default: return IntPredicate$_CC.$default$or(this, predicate);
        }
    }
}
