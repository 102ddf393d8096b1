/*
 * Accumulator for a bounded stream collector: each accepted element goes onto the tail of the
 * deque, and once the deque already holds capacity (five) elements its head is removed first, so
 * only the latest five remain.
 */
package app.collect;

import java.util.function.BiConsumer;
import java.util.function.BiConsumer;

import java.util.Deque;

public final class DequeAccumulator implements BiConsumer {
    public final int capacity;

    public DequeAccumulator() {
        this.capacity = 5;
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }

    // Drops the oldest element once the deque is full.
    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.capacity;
        Deque deque = (Deque) obj;
        if (deque.size() == i) {
            deque.pollFirst();
        }
        deque.add(obj2);
    }
}
