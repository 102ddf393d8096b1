package app.splash;

import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.MenuClickListener;
import app.notifications.PermissionHelper;
import app.view.BaseActivity;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.shuttle.CrossProcess;

import io.reactivex.android.schedulers.AndroidSchedulers;

import service.ProviderQuery;

/**
 * Splash step 1: notification access. state is 0 while access is not granted, 1 when it is
 * granted and the listener is connected, and 2 when it is granted but the listener did not
 * connect (the error message). A click on the row opens the system's listener settings
 * (MenuClickListener kind 13).
 */
public final class NotificationAccessFragment extends ManagedComponent {
    /**
     * Binding property of state.
     */
    private static final int STATE = 60;

    public int state;
    public final MenuClickListener menuListener = new MenuClickListener(13, this);

    public NotificationAccessFragment(BaseActivity activity) {
        super(activity);
    }

    /**
     * Checked again on every resume, since the user grants access in the system settings.
     */
    @Override
    public final void onResume() {
        if (!PermissionHelper.isEnabled(context)) {
            setState(0);
            return;
        }
        ((com.uber.autodispose.SingleSubscribeProxy<Object>) CrossProcess.on("content://com.mirotra.np.S")
                .with(context)
                .call(new ProviderQuery(0))
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<Object>untilState(LifecycleEvent.Pause)))
                .subscribe(connected -> setState(Boolean.TRUE.equals(connected) ? 1 : 2), error -> {
                    CrashReporter.reportError(error);
                    setState(2);
                });
    }

    public final void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        notifyPropertyChanged(STATE);
    }

    @Override
    public final int getLayoutId() {
        return 3;
    }
}
