package app.drawer;

import app.billing2.BillingManager;
import app.guard.ExpiryGuard;
import app.lifecycle.LifecycleEvent;
import app.listeners.ActionConsumer;
import app.view.BaseActivity;

import com.mirotra.base.util.CrashReporter;

/**
 * The drawer's component of DrawerActivity (activity_pte). The layout's binding has no variable
 * for it, so it binds to nothing (id 0). It guards the paid time: from its set-up until Destroy,
 * every purchase answer goes to app.listeners.ActionConsumer kind 16, which closes the task's
 * activities once the answer leaves paid time.
 */
public final class DrawerScreen extends ExpiryGuard {

    public DrawerScreen(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final void initScope() {
        super.initScope();
        ((com.uber.autodispose.ObservableSubscribeProxy) BillingManager.instance.observePurchases()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(16, this), error -> CrashReporter.reportError((Throwable) error));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
