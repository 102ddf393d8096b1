/*
 * Memoizes a Kotlin Function0 through a MemoCache. get looks up a fresh MemoizeKey and, on a miss,
 * computes the value with key.getResult on the source and stores it.
 */
package com.mirotra.base.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedSupplier implements Function0<Object> {
  public final MemoCache<Function0<Object>, MemoizeKey<Object>, Object> cache;

  public CachedSupplier(Function0<Object> sourceAction) {
    cache = new MemoCache<>((Lambda) sourceAction);
  }

  public final Object get() {
    MemoizeKey<Object> key = new MemoizeKey<>();
    Object result = cache.values.get(key);
    if (result == null) {
      result = key.getResult(cache.source);
      // putIfAbsent keeps any value another thread stored first, yet this call returns its own
      // result. ConcurrentHashMap rejects a null result with NullPointerException.
      cache.values.putIfAbsent(key, result);
    }
    return result;
  }

  @Override
  public final Object invoke() {
    return get();
  }
}
