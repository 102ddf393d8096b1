/*
 * Pairs a memoized function with a ConcurrentHashMap of its results; CachedSupplier reads both
 * fields directly.
 */
package com.mirotra.base.util;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A local memoization cache.
 */
public final class MemoCache<F, K, R> {
  public final F source;
  public final ConcurrentHashMap<K, R> values;

  public MemoCache(Lambda memoizedMethod) {
    source = (F) memoizedMethod;
    values = new ConcurrentHashMap<>();
  }
}
