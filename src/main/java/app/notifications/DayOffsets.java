package app.notifications;

import java.util.function.IntFunction;
import java.util.stream.IntStream;

/**
 * SnoozeTimes.matchingDays' flatMap step: a weekday of the rule to its offsets in days from today,
 * this week and next (SnoozeTimes.daysBetween(today, day)).
 */
public final class DayOffsets implements IntFunction<IntStream> {
    public final int today;

    public DayOffsets(int today) {
        this.today = today;
    }

    @Override
    public IntStream apply(int dayOfWeek) {
        return SnoozeTimes.daysBetween(today, dayOfWeek);
    }
}
