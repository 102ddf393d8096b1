/*
 * Produces random integers in a half-open range from one shared Random.
 */
package com.mirotra.base.util;

import java.util.Random;

public final class RandomUtil {
  public static final Random RANDOM = new Random();

  public static int randomInRange(int from, int toExclusive) {
    if (toExclusive <= from) {
      throw new IllegalStateException("end " + toExclusive + " is smaller than start " + from + "!");
    }
    // The result lies in [from, toExclusive): (5, 8) gives nextInt(3) plus 5, so 5, 6 or 7. A span
    // above Integer.MAX_VALUE overflows to a negative bound, which nextInt rejects.
    return RANDOM.nextInt(toExclusive - from) + from;
  }

  /** randomInRange under the name app.listeners.MenuClickListener kind 9 uses. */
  public static int between(int from, int toExclusive) {
    return randomInRange(from, toExclusive);
  }
}
