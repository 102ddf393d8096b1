package functions;

import app.callback.CallbackConsumer;

import io.reactivex.functions.Consumer;

/**
 * Callers' other name for app.callback.CallbackConsumer (the merged rx Consumer; SnoozeTimes builds
 * kind 2: the listener's filter is refreshed, then the next snooze is scheduled). As
 * a delegate.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final CallbackConsumer target;

    public ResultConsumer(int kind) {
        this.target = new CallbackConsumer(kind);
    }

    @Override
    public final void accept(Object value) throws Exception {
        target.accept(value);
    }
}
