/*
 * Base type for preference stores, defining Key, which compares and hashes by name alone. Two
 * separately built keys with the same name therefore address the same map entry.
 */
package app.preferences;

import app.util.NullChecks;

public abstract class PreferencesBase {
  public static final class TypeMarker<T> {}

  /** Key identified by its name. */
  public static final class Key<T> {
    public final String name;

    public Key(final String name) {
      super();

      this.name = name;
    }

    @Override public final boolean equals(final Object other) {
      return other instanceof Key && NullChecks.areEqual(name, ((Key<?>) other).name);
    }

    @Override public final int hashCode() {
      return name.hashCode();
    }

    @Override public final String toString() {
      return name;
    }
  }
}
