package app.flow;

import androidx.databinding.ObservableBoolean;

import app.events.EventTracker;
import app.branovel.InputActionHandler;

import disposal.DisposeConverter;
import disposal.ValueSubscription;

import sources.ValueSource;

public final class SubscriptionHost extends ObservableBoolean {

    /**
     * throw null raises NullPointerException, so only the two-argument constructor yields an
     * instance.
     */
    public SubscriptionHost() {
        super();
        throw null;
    }

    public SubscriptionHost(ValueSource source, InputActionHandler callback) {
        // Starts false; emissions go to ActionDispatcher type 0 and errors to ErrorConsumer(0), in
        // EventTracker.scope().
        super(false);
        DisposeConverter scope = EventTracker.scope();
        ((ValueSubscription) source.convertWith(scope)).subscribe(new ActionDispatcher(0, this, callback), new ErrorConsumer(0));
    }

    public interface Listener {
    }
}
