/*
 * Compares object arrays with a pluggable Equality. arraysEqual settles the identity, null, empty
 * and length cases itself, then checks each element of the first array against the second through
 * ConfigurablePredicate kind 0, which calls anyMatch2.
 */
package com.mirotra.base.util;

import app.drawable.DrawableHelper;
import app.notification5.RulePredicate;
import app.notification5.ValueEqualizer;

import java.util.stream.Stream;

public final class ArrayMatchUtil {

  public static boolean anyMatch2(Object[] haystack, Equality comparator, Object needle) {
    return Stream.of(haystack).anyMatch(new RulePredicate(3, comparator, needle));
  }

  public static boolean arraysEqual(Object[] a1, Object[] a2, ValueEqualizer defaultComparator) {
    Equality valComparator = (Equality) DrawableHelper.valueOrDefault(defaultComparator, new DefaultEquality());

    if (a1 == a2) {
      return true;
    }

    final int aLength = a1 == null? 0 : a1.length;
    final int bLength = a2 == null? 0 : a2.length;
    if (aLength == 0 && bLength == 0) {
      // null and empty arrays count as equal
      return true;
    }
    if (a1 == null || a2 == null) {
      return false;
    }
    if (a1.length != a2.length) {
      return false;
    }

    // This matches by membership, not by position: each a1 element only needs some equal element
    // in a2, so [1, 1] against [1, 2] gives true.
    return Stream.of(a1).allMatch(new ConfigurablePredicate(0, a2,
        valComparator));
  }

  public interface Equality<T> {
    boolean areEqual(T o1, T o2);
  }
}
