package app.chartdata;

import app.history.NotificationFragment;
import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Matches NotificationFragment entries whose timeInfo.absHour2 equals hour. The combinators
 * delegate to the Predicate$_CC defaults.
 */
public final class TimeHourPredicate implements Predicate {
    public final long hour;

    public TimeHourPredicate(long hour) {
        this.hour = hour;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object entry) {
        // An entry of any other type throws ClassCastException.
        return ((NotificationFragment) entry).timeInfo.absHour2 == hour;
    }
}
