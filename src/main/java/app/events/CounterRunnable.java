package app.events;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterRunnable implements pd.a_2 {

    public final me.i_2 consumer;
    public final AtomicInteger counter;

    public CounterRunnable(me.i_2 consumer, AtomicInteger counter) {
        this.consumer = consumer;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // Reads the counter when run, not when built.
        consumer.accept(counter.get());
    }
}
