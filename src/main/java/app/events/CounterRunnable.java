/*
 * An Action that, when run, passes the counter's current value to the IntConsumer. It reads the
 * value at run time, not at construction.
 */
package app.events;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterRunnable implements io.reactivex.functions.Action {

    public final java.util.function.IntConsumer consumer;
    public final AtomicInteger counter;

    public CounterRunnable(java.util.function.IntConsumer consumer, AtomicInteger counter) {
        this.consumer = consumer;
        this.counter = counter;
    }

    @Override
    public final void run() {
        consumer.accept(counter.get());
    }
}
