/*
 * Serves as a map key whose identity is a computed hash. equals accepts any HashedKey whose key
 * has the same runtime class and an equal hashOf result, so different keys with equal hashes count
 * as the same. Null keys fail at construction.
 */
package com.mirotra.base.util;

import java.util.Objects;

public abstract class HashedKey<T> {
  public final T key;

  public HashedKey(T key) {
    this.key = Objects.requireNonNull(key);
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof HashedKey)) {
      return false;
    }

    HashedKey that = (HashedKey) other;
    return that.key.getClass() == key.getClass()
      && that.hashCode() == hashCode();
  }

  @Override
  public final int hashCode() {
    return hashOf(key);
  }

  public abstract int hashOf(T key);
}
