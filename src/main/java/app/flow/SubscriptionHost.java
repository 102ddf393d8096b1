/*
 * An ObservableBoolean that starts false and takes its value from a Single; only changes after
 * that first value reach the listener, through a DispatchRelay.
 */
package app.flow;

import androidx.databinding.ObservableBoolean;

import app.events.EventTracker;
import app.branovel.InputActionHandler;

import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;

public final class SubscriptionHost extends ObservableBoolean {

    public SubscriptionHost() {
        super();
        throw null;
    }

    public SubscriptionHost(Single source, InputActionHandler callback) {
        super(false);
        // If the Single fails, ErrorConsumer(0) reports it and the value stays false with no relay
        // attached.
        AutoDisposeConverter scope = EventTracker.defaultSingle();
        ((SingleSubscribeProxy) source.as(scope)).subscribe(v -> { set((Boolean) v); addOnPropertyChangedCallback(new DispatchRelay(this, callback)); }, new ErrorConsumer(0));
    }

    public interface Listener {
        void onResult(boolean value);
    }

    public interface Callback extends Listener {
    }
}
