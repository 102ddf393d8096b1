package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host: kind 0 is Create (initScope), kind 1 is Pause (onPause).
 */
public final class CreateOrPauseCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public CreateOrPauseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.initScope();
        } else {
            host.onPause();
        }
    }
}
