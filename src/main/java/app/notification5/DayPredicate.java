/*
 * Matches a day-of-week number against one fixed day. WeekCondition builds it with the current
 * Calendar day and streams its configured days through test, so anyMatch is true when the list
 * holds that day. The combinators use the IntPredicate defaults.
 */
package app.notification5;

import java.util.function.IntPredicate;
import java.util.function.IntPredicate;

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
        // Both branches give day2 == day; kind only picks the branch.
        switch (kind) {
            case 0:
                return day2 == this.day;
            default:
                return this.day == day2;
        }
    }

    public /* synthetic */ IntPredicate and(IntPredicate predicate) {
        switch (kind) {
            case 0: return IntPredicate.super.and(predicate);

            default: return IntPredicate.super.and(predicate);
        }
    }

    @Override
    public /* synthetic */ IntPredicate negate() {
        switch (kind) {
            case 0: return IntPredicate.super.negate();

            default: return IntPredicate.super.negate();
        }
    }

    public /* synthetic */ IntPredicate or(IntPredicate predicate) {
        switch (kind) {
            case 0: return IntPredicate.super.or(predicate);

            default: return IntPredicate.super.or(predicate);
        }
    }
}
