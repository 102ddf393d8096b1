package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host: kind 0 is CreateView (onCreateView), kind 1 is Stop (onStop).
 */
public final class CreateViewOrStopCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public CreateViewOrStopCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.onCreateView();
        } else {
            host.onStop();
        }
    }
}
