/*
 * Runs a biometric check when the component resumes, but only if at least a minute has passed
 * since lastCheckTime and a stored boolean preference is true. onResume posts a runnable to the
 * root view and then subscribes to checkBiometricAvailability. That method fails early when
 * BiometricManager reports the device cannot authenticate; otherwise it wraps a
 * BiometricAuthenticator in a Single that is subscribed on the main thread. Errors are mapped
 * through onErrorReturn, results are observed on the main thread, and the subscription ends at the
 * Destroy lifecycle event.
 */
package app.chartdata;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.CallbackConsumer;
import app.callback.CallbackDispatcher;
import app.codec.AppUtils;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ErrorConsumer;
import app.listeners.ActionConsumer;
import app.notification.SettingsReader;
import app.util.common.CommonUtils;
import app.view.BaseActivity;

public final class AuthCheckFragment extends ManagedComponent {
    /**
     * Static, so one timestamp is shared by every instance; onResume compares it with the current
     * time using a 60000 ms tolerance.
     */
    public static long lastCheckTime;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AuthCheckFragment(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void onResume() {
        // Checks at most once a minute, and only when the stored flag is set.
        boolean needsCheck = !CommonUtils.withinTolerance(lastCheckTime, System.currentTimeMillis(), 60000L)
                && SettingsReader.getPrefs().getBoolean(AppUtils.decodeKey(-9334825162078L), false);

        if (needsCheck) {
            getBinding().getRoot().post(new androidx.compose.ui.platform.p_2(7, this));

            io.reactivex.Single<Boolean> check = checkBiometricAvailability(false);
            CallbackDispatcher mapper = new CallbackDispatcher(20);
            ((com.uber.autodispose.SingleSubscribeProxy) check.onErrorReturn(mapper)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(untilState(LifecycleEvent.Destroy)))
                    .subscribe(new ActionConsumer(7, this), new ErrorConsumer(12));
        }
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    public final io.reactivex.Single<Boolean> checkBiometricAvailability(boolean forDeviceCredential) {
        BaseActivity context = this.context;
        // canAuthenticate returns 0 when biometrics are usable, so any other code yields a Single
        // that errors with BiometricUnavailableException before any prompt is created.
        if (androidx.biometric.BiometricManager.from(context).canAuthenticate() != 0)
            return io.reactivex.Single.error(new BiometricUnavailableException());

        io.reactivex.Single source = io.reactivex.Single.create(new BiometricAuthenticator(this, forDeviceCredential));
        CallbackConsumer mapper = new CallbackConsumer(17);
        // Subscribing on the main thread makes the Single.create callback, and so the
        // BiometricAuthenticator, run on the main thread; the CallbackConsumer sees each
        // successful result first.
        return source.doOnSuccess(mapper).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final class NoBiometricException extends Exception {}

    public static final class BiometricUnavailableException extends Exception {}
}
