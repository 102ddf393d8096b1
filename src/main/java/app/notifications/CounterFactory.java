package app.notifications;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterFactory {

    public static TaskFactory create() {
        // Each call gets its own AtomicLong starting at 0, so separate transformers never share
        // this state.
        return new TaskFactory(0, new AtomicLong(0));
    }

    /** NotificationHistoryLoader's name for create(). */
    public static TaskFactory createCounter() {
        return create();
    }
}
