package app.splash;

import app.callback.ActionHandler;
import app.lifecycle.ManagedComponent;
import app.listeners.SettingsClickListener;
import app.notifications.PermissionHelper;
import app.view.BaseActivity;

/**
 * Splash step 2: keeping the app running in the background. A click on the row
 * (SettingsClickListener kind 19) flips checked, marks the change as the user's and notifies
 * active (102), locked (103) and ready (104); the description's links (authorities
 * "app_settings" and "settings") open the system pages (ActionHandler.onContentClicked).
 */
public final class ToggleFragment extends ManagedComponent {
    private static final int ACTIVE = 102;
    private static final int LOCKED = 103;
    private static final int READY = 104;

    /**
     * The row is expanded (its description shown).
     */
    public boolean checked;
    /**
     * The user has opened the row at least once.
     */
    public boolean userChanged;
    public boolean pendingSave;

    /**
     * What the binding reads: expanded, locked until notification access is granted, and ready
     * once the user has looked at the step.
     */
    public boolean active;
    public boolean locked = true;
    public boolean ready;

    public final SettingsClickListener settingsListener = new SettingsClickListener(19, this);
    public final ActionHandler actionHandler = new ActionHandler(25, this);

    public ToggleFragment(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void onResume() {
        notifyPropertiesChanged(ACTIVE, LOCKED, READY);
    }

    /**
     * The derived fields follow checked, userChanged and the access state before every
     * notification, so the click listener's notifications show its new values.
     */
    @Override
    public final void notifyPropertyChanged(int fieldId) {
        active = checked;
        ready = userChanged;
        locked = !PermissionHelper.isEnabled(context);
        super.notifyPropertyChanged(fieldId);
    }

    @Override
    public final int getLayoutId() {
        return 32;
    }
}
