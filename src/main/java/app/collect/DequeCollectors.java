package app.collect;

import java.util.stream.Collector;

import app.callback.ExtractorFunction;

public final class DequeCollectors {
    // Keeps at most the last five elements in a deque.
    public static Collector collectLast() {
        // The accumulator and combiner each hold capacity 5, and the two must agree.
        return Collector.of(new DequeSupplier(), new DequeAccumulator(), new DequeCombiner(), new ExtractorFunction(2));
    }
}
