package com.mirotra.base.util;

import session.Session;
import app.util.Lambda;

public final class CachedSupplier implements Session<Object> {
  public final MemoCache<Session<Object>, MemoizeKey<Object>, Object> cache;

  public CachedSupplier(Session<Object> sourceAction) {
    cache = new MemoCache<>((Lambda) sourceAction);
  }

  /**
   * On a miss this call computes and returns its own result; putIfAbsent keeps whichever value was
   * stored first.
   */
  @Override
  public final Object get() {
    MemoizeKey<Object> key = new MemoizeKey<>();
    Object result = cache.values.get(key);
    if (result == null) {
      result = key.getResult(cache.source);
      cache.values.putIfAbsent(key, result);
    }
    return result;
  }
}
