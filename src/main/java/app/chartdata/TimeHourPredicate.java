/*
 * Matches notification entries whose timeInfo.absHour2 equals the hour given at construction; and,
 * negate and or defer to the default Predicate methods.
 */
package app.chartdata;

import app.timeline.NotificationFragment;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class TimeHourPredicate implements Predicate {
    public final long hour;

    public TimeHourPredicate(long hour) {
        this.hour = hour;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object entry) {
        // Each entry is cast to NotificationFragment, so an entry of any other type throws
        // ClassCastException.
        return ((NotificationFragment) entry).timeInfo.absHour2 == hour;
    }
}
