package state;

import android.os.Bundle;

import app.callbacks.BundleCallbacks;

import java.util.function.Consumer;

/**
 * Hands a saved-state bundle to one component. Kind 1 restores (BaseActivity's
 * onRestoreInstanceState); the save side is app.view.ActionConsumer kind 0.
 */
public final class StateConsumer implements Consumer<BundleCallbacks> {
    public final int kind;
    public final Bundle bundle;

    public StateConsumer(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final void accept(BundleCallbacks callbacks) {
        switch (this.kind) {
            case 1:
                callbacks.onRestoreState(bundle);
                return;
            default:
                callbacks.onSaveState(bundle);
                return;
        }
    }
}
