/*
 * An IntPredicate that passes every int except the captured value; WeekDaysPage uses it to filter
 * one day out of its array.
 */
package app.rule;

import java.util.function.IntPredicate;

public final class NotEqualsPredicate implements IntPredicate {
    public final int value;

    public NotEqualsPredicate(int i) {
        this.value = i;
    }


    @Override
    public final boolean test(int value) {
        return value != this.value;
    }
}
