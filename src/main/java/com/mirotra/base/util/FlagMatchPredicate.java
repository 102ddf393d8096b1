/*
 * Provides an IntPredicate that holds a value and a mode. Mode 0 passes a candidate whose set bits
 * are all within value, and any other mode passes only exact equality. The and, negate and or
 * overrides defer to the interface defaults in every mode.
 */
package com.mirotra.base.util;

import java.util.function.IntPredicate;
import java.util.function.IntPredicate;

public final class FlagMatchPredicate implements IntPredicate {
    public final int mode;
    public final int value;

    public FlagMatchPredicate(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final IntPredicate and(IntPredicate intPredicate) {
        switch (this.mode) {
            case 0:
                return IntPredicate.super.and(intPredicate);
            default:
                return IntPredicate.super.and(intPredicate);
        }
    }

    @Override
    public final IntPredicate negate() {
        switch (this.mode) {
            case 0:
                return IntPredicate.super.negate();
            default:
                return IntPredicate.super.negate();
        }
    }

    @Override
    public final IntPredicate or(IntPredicate intPredicate) {
        switch (this.mode) {
            case 0:
                return IntPredicate.super.or(intPredicate);
            default:
                return IntPredicate.super.or(intPredicate);
        }
    }

    // Mode 0: every bit of the candidate is set in value; otherwise plain equality.
    @Override
    public final boolean test(int candidate) {
        switch (this.mode) {
            case 0:
                int i = this.value;
                // For example, with value 0b1011, candidate 0b0011 gives 0b1011, which equals
                // value, so it is true; candidate 0b0100 gives 0b1111, which is false. Candidate 0
                // always passes in this mode.
                return (candidate | i) == i;
            default:
                return candidate == this.value;
        }
    }
}
