package com.mirotra.base.util;

import java.util.stream.IntStream;

public final class IntArrayUtils {
    public static boolean containsFlags(int[] ints, int flags) {
        // True when each element's bits all lie within flags. An empty array gives true.
        return IntStream.of(ints).allMatch(new FlagMatchPredicate(flags, 0));
    }
}
