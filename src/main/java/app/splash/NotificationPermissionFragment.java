package app.splash;

import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.view.BaseActivity;

/**
 * The splash screen's start button: ActionClickListener kind 11 stores that the splash was
 * shown, opens MainActivity and finishes the splash.
 */
public final class NotificationPermissionFragment extends ManagedComponent {
    public final ActionClickListener actionListener = new ActionClickListener(11, this);

    public NotificationPermissionFragment(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return 181;
    }
}
