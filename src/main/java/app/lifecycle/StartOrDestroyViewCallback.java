package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host. The hosts' method names don't follow the events:
 * every onResume() body subscribes until Stop, so kind 0, Start, calls onResume; kind 1,
 * DestroyView, calls onDestroyView.
 */
public final class StartOrDestroyViewCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public StartOrDestroyViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.onResume();
        } else {
            host.onDestroyView();
        }
    }
}
