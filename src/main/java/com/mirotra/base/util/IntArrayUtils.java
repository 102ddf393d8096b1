/*
 * Offers stream-based membership checks over int arrays.
 */
package com.mirotra.base.util;

import java.util.stream.IntStream;

public final class IntArrayUtils {
    public static boolean containsFlags(int[] ints, int flags) {
        // True only if every element's bits lie within flags, e.g. {1, 2} with flags 3 passes; an
        // empty array passes.
        return IntStream.of(ints).allMatch(new FlagMatchPredicate(flags, 0));
    }

    /** Whether the array holds the value. */
    public static boolean contains(int[] ints, int value) {
        return IntStream.of(ints).anyMatch(i -> i == value);
    }
}
