package app.lifecycle;

import java.util.function.Consumer;

/**
 * Dispatches a lifecycle state to the host: kind 0 is Resume (onResume), kind 1 is Destroy (disposeScope).
 */
public final class ResumeOrDestroyCallback implements Consumer<LifecycleHost> {
    public final int kind;

    public ResumeOrDestroyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(LifecycleHost host) {
        if (kind == 0) {
            host.onResume();
        } else {
            host.disposeScope();
        }
    }
}
