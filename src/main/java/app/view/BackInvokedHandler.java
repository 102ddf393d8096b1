package app.view;

import android.annotation.TargetApi;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * From API 33 the system asks OnBackInvokedDispatcher before the activity's own back handling;
 * while the back stack holds items this routes the back gesture to the activity's callback.
 */
@TargetApi(33)
public final class BackInvokedHandler implements OnBackInvokedCallback {
    public final BaseActivity activity;
    public boolean registered;

    public BackInvokedHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        activity.backPressedCallback.handleOnBackPressed();
    }

    /** Registers while there is something to close, unregisters once the stack is empty. */
    public void setRegistered(boolean register) {
        if (register == registered) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        if (register) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this);
        } else {
            dispatcher.unregisterOnBackInvokedCallback(this);
        }
        registered = register;
    }
}
