package helpers;

import android.util.Pair;

import app.notifications.SnoozeTimes;

import java.util.function.Function;
import java.util.stream.LongStream;

/**
 * SnoozeTimes' flatMapToLong step (R8-merged holder; only kind 7 is built): a (rule, action) pair
 * to the times from now until the rule's days start, SnoozeTimes.matchingDays(pair).
 */
public final class TimesFunction implements Function<Object, LongStream> {
    public final int kind;

    public TimesFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final LongStream apply(Object pair) {
        return LongStream.of(SnoozeTimes.matchingDays((Pair) pair));
    }
}
