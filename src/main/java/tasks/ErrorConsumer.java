package tasks;

import io.reactivex.functions.Consumer;

/**
 * Callers' other name for app.listeners.ErrorConsumer (the merged error sink; SnoozeTimes builds
 * kind 5, which reports the error). A delegate.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final app.listeners.ErrorConsumer target;

    public ErrorConsumer(int kind) {
        this.target = new app.listeners.ErrorConsumer(kind);
    }

    @Override
    public final void accept(Object value) throws Exception {
        target.accept(value);
    }
}
