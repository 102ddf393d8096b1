package signals;

/**
 * The receiving side of app.view.ActionConsumer kind 4: each signal goes to the subscriber.
 */
public final class SignalHub {
    private SignalHub() {
    }

    public interface Subscriber {
        void onSignal(Signal signal);
    }
}
