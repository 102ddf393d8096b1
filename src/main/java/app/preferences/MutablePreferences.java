/*
 * Stores preferences as a map from Key to value, with equality, hash code and string form all
 * delegated to that map. The default constructor uses a LinkedHashMap, so toString lists entries
 * in insertion order.
 */
package app.preferences;

import app.util.NullChecks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePreferences extends PreferencesBase {
  public final Map<Key<?>, Object> map;

  /** Constructs an empty [MutablePreferences]. */
  public MutablePreferences() {
    this(new LinkedHashMap<Key<?>, Object>());
  }

  /**
   * The map is kept by reference, so the caller's later changes to it show through.
   */
  public MutablePreferences(final Map<Key<?>, Object> map) {
    super();

    NullChecks.checkNotNull("map", map);

    this.map = map;
  }

  /**
   * Only the maps are compared, so two stores with equal entries are equal even when their Map
   * classes differ.
   */
  @Override public final boolean equals(final Object other) {
    return other instanceof MutablePreferences
        && NullChecks.areEqual(map, ((MutablePreferences) other).map);
  }

  @Override public final int hashCode() {
    return map.hashCode();
  }

  @Override public final String toString() {
    return map.toString();
  }
}
