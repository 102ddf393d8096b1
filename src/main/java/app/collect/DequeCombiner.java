/*
 * Combiner for the bounded deque collector: it drains the first deque from its tail onto the head
 * of the second until the second holds five elements or the first is empty, then returns the
 * second.
 */
package app.collect;

import java.util.function.BiFunction;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import java.util.Deque;

public final class DequeCombiner implements BinaryOperator {
    public final int capacity;

    public DequeCombiner() {
        this.capacity = 5;
    }

    @Override
    public final BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    // Fills the second deque from the tail of the first until it is full.
    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.capacity;
        Deque deque = (Deque) obj;
        Deque deque2 = (Deque) obj2;
        // Example: first [a,b,c] and second [d,e,f,g] give [c,d,e,f,g]; a and b stay behind in the
        // first deque and are left out of the result.
        while (deque2.size() < i && !deque.isEmpty()) {
            deque2.addFirst(deque.pollLast());
        }
        return deque2;
    }
}
