/*
 * Creates a new empty ArrayDeque on every call, so each collector container gets its own deque to
 * fill.
 */
package app.collect;

import java.util.function.Supplier;

import java.util.ArrayDeque;

public final class DequeSupplier implements Supplier {
    public DequeSupplier() {
    }

    @Override
    public final Object get() {
        return new ArrayDeque<>();
    }
}
