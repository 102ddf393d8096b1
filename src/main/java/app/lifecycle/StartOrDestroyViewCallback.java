package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host: kind 0 is Start (onStart), kind 1 is DestroyView (onDestroyView).
 */
public final class StartOrDestroyViewCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public StartOrDestroyViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.onStart();
        } else {
            host.onDestroyView();
        }
    }
}
