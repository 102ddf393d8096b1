package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host. The hosts' method names don't follow the events:
 * every onStart() body sets up what lasts until DestroyView, so kind 0, CreateView, calls onStart;
 * kind 1, Stop, calls onCreateView (BackupPage's hook, whose cross-process call lasts until
 * Destroy and so needs a step before DestroyView).
 */
public final class CreateViewOrStopCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public CreateViewOrStopCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.onStart();
        } else {
            host.onCreateView();
        }
    }
}
