/*
 * Returns the largest given int, or 0 when none are passed; maxOf(-3, -7) is -3.
 */
package com.mirotra.base.util;

import java.util.stream.IntStream;

public final class IntMaxUtils {

    public static int maxOf(int...array) {
        return IntStream.of(array).max().orElse(0);
    }
}
