package com.mirotra.base.util;

import drawable.DrawableHelper;

/**
 * Equality that defers to DrawableHelper.equal, passed to arraysEqual as its fallback comparator.
 */
public final class DefaultEquality implements ArrayMatchUtil.Equality {
  @Override
  public final boolean areEqual(Object o1, Object o2) {
    return DrawableHelper.equal(o1, o2);
  }
}
