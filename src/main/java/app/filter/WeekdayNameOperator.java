/*
 * Maps day numbers 1 through 7 to the string resource ids week_1 to week_7, and any other input to
 * 0. andThen and compose keep the interface defaults.
 */
package app.filter;

import com.mirotra.nq.R;

import java.util.function.IntUnaryOperator;
import java.util.function.IntUnaryOperator;

public final class WeekdayNameOperator implements IntUnaryOperator {

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator.super.andThen(intUnaryOperator);
    }

    @Override
    public final int applyAsInt(int i) {
        switch (i) {
            case 1: {
                return R.string.week_1;
            }
            case 2: {
                return R.string.week_2;
            }
            case 3: {
                return R.string.week_3;
            }
            case 4: {
                return R.string.week_4;
            }
            case 5: {
                return R.string.week_5;
            }
            case 6: {
                return R.string.week_6;
            }
            case 7: {
                return R.string.week_7;
            }
            // 0 is not a valid resource id, so a caller must check for it before resolving; for
            // example, an input of 8 or 0 returns 0 rather than a string id.
            default: {
                return 0;
            }
        }
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator.super.compose(intUnaryOperator);
    }
}
