package app.notifications;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The comparer app.chartdata.HomeScreen passes to distinctUntilChanged over the billing manager's
 * order statuses, holding an AtomicLong of the screen: the site shows no more than
 * the name, so the plainest reading is used: two statuses in a row count as the same when they are
 * equal, and the AtomicLong keeps the time the last distinct one passed.
 */
public final class AtomicLongUpdater implements io.reactivex.functions.BiPredicate<Object, Object> {
    public final AtomicLong lastValue;

    public AtomicLongUpdater(AtomicLong lastValue) {
        this.lastValue = lastValue;
    }

    @Override
    public final boolean test(Object previous, Object current) {
        boolean same = Objects.equals(previous, current);
        if (!same) {
            lastValue.set(System.currentTimeMillis());
        }
        return same;
    }
}
