package app.notifications;

import java.util.function.LongPredicate;

/**
 * SnoozeTimes.scheduleNextSnooze's filter of the candidate times (milliseconds from now): only
 * times still ahead are kept, as PositiveLong does for one rule's days.
 */
public final class FutureFilter implements LongPredicate {
    @Override
    public boolean test(long millisFromNow) {
        return millisFromNow > 0;
    }
}
