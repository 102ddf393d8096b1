/*
 * On stop, queries another process's content provider through CrossProcess on the computation
 * scheduler and hands the result, on the main thread, to NotificationCheckConsumer kind 0. The
 * subscription is tied through AutoDispose to the Pause event.
 */
package app.chartdata;

import app.view.BaseActivity;
import com.mirotra.base.util.shuttle.CrossProcess;
import app.listeners.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import rx.MapFunction;
import service.ProviderQuery;

import java.util.concurrent.TimeUnit;

public final class CrossProcessLoadPresenter extends app.lifecycle.ManagedComponent {
    public CrossProcessLoadPresenter(final BaseActivity f) {
        super(f);
    }

    @Override
    public final void onStop() {
        final io.reactivex.Single query = CrossProcess.on("content://com.mirotra.np.S").with(this.activity).call(new ProviderQuery(0)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).timeout(3L, TimeUnit.SECONDS);
        // The timeout sits upstream of onErrorReturn, so a query slower than three seconds yields
        // this mapper's fallback value and does not reach ErrorConsumer.
        final MapFunction mapper = new MapFunction(4);
        ((com.uber.autodispose.SingleSubscribeProxy)query.onErrorReturn(mapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(this.untilState(LifecycleEvent.Pause))).subscribe(new NotificationCheckConsumer(this, 0), new ErrorConsumer(24));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
