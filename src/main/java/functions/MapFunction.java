package functions;

import java.util.function.Function;

/**
 * A stream map step (R8-merged holder; only kind 4 is built, by SnoozeTimes.scheduleNextSnooze).
 * kind 4 turns the (rule, action) kotlin.Pair that StreamFunction(10) makes into
 * the android.util.Pair that SnoozeTimes.matchingDays reads.
 */
public final class MapFunction implements Function<Object, Object> {
    public final int kind;

    public MapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        return android.util.Pair.create(pair.getFirst(), pair.getSecond());
    }
}
