package app.guard;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The component type app.listeners.ActionConsumer kind 16 casts its target to (it closes the
 * task's activities once the purchase check allows it: any ManagedComponent). No site builds
 * that kind; nothing extends this yet.
 */
public abstract class ExpiryGuard extends ManagedComponent {
    public ExpiryGuard(BaseActivity activity) {
        super(activity);
    }
}
