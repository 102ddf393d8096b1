package counter;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

/**
 * Callers' other name for app.listeners.ActionConsumer (the merged rx Consumer; TaskFactory kind 0
 * builds kind 1 with the AtomicLong it shares with DebounceFilter: on the first record the window
 * becomes SettingsReader.getInterval() days, a non-record event resets it to 0). As
 * a delegate.
 */
public final class EventCounter implements Consumer<Notification<Object>> {
    public final app.listeners.ActionConsumer target;

    public EventCounter(int kind, Object value) {
        this.target = new app.listeners.ActionConsumer(kind, value);
    }

    @Override
    public final void accept(Notification<Object> notification) throws Exception {
        target.accept(notification);
    }
}
