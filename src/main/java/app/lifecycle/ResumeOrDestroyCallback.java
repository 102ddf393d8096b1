package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host. The hosts' method names don't follow the events:
 * every onStop() body subscribes until Pause (TimedPresenter adds the paused time back and ticks,
 * NotificationPage fades back in), so kind 0, Resume, calls onStop; kind 1, Destroy, calls
 * disposeScope.
 */
public final class ResumeOrDestroyCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public ResumeOrDestroyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.onStop();
        } else {
            host.disposeScope();
        }
    }
}
