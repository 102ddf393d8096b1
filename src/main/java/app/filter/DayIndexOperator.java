package app.filter;

import java.util.function.IntUnaryOperator;

/**
 * FilterCard's name for WeekdayNameOperator (day 1 to 7 to its week_N string id); it forwards to
 * it.
 */
public final class DayIndexOperator implements IntUnaryOperator {
    public final WeekdayNameOperator operator = new WeekdayNameOperator();

    @Override
    public final int applyAsInt(int day) {
        return operator.applyAsInt(day);
    }
}
