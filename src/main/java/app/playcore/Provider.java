/*
 * Single-method source of a value of type T, which DoubleCheckProvider wraps for caching.
 */
package app.playcore;

public interface Provider<T> {
    T get();
}
