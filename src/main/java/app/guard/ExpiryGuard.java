package app.guard;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The component type app.listeners.ActionConsumer kind 16 casts its target to: it closes the
 * task's activities once a purchase answer leaves paid time. app.drawer.DrawerScreen, the trial
 * screen's drawer, is the one that subscribes it.
 */
public abstract class ExpiryGuard extends ManagedComponent {
    public ExpiryGuard(BaseActivity activity) {
        super(activity);
    }
}
