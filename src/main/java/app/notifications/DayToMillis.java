package app.notifications;

import java.util.function.IntToLongFunction;

public final class DayToMillis implements IntToLongFunction {
    @Override
    public long applyAsLong(int day) {
        // The 24L makes the product long, so large day counts do not overflow int. For example, 2
        // gives 172800000 and negative days give negative millis.
        return day * 24L * 60 * 60 * 1000;
    }
}
