/*
 * Forwards a TimeoutObserver's current long value to a consumer each time that observer reports a
 * change; TimeoutObserver registers it on itself in its constructor.
 */
package app.flow;

import androidx.databinding.Observable;

import app.screens.TimestampLogger;

import java.util.function.LongConsumer;

public final class CallbackRelay extends Observable.OnPropertyChangedCallback {
    public final TimeoutObserver owner;
    public final LongConsumer consumer;

    public CallbackRelay(TimeoutObserver owner, TimestampLogger consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.consumer.accept(this.owner.get());
    }
}
