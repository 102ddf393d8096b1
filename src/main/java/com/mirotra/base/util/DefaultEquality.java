/*
 * Serves as the Equality used when no comparator is given; Objects.equals treats two nulls as
 * equal and a single null as unequal.
 */
package com.mirotra.base.util;

import java.util.Objects;

public final class DefaultEquality implements ArrayMatchUtil.Equality {
  @Override
  public final boolean areEqual(Object o1, Object o2) {
    return Objects.equals(o1, o2);
  }
}
