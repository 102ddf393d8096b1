package app.chartdata;

import activity.BaseActivity;
import com.mirotra.base.util.shuttle.CrossProcess;
import consumers.LogErrorConsumer;
import presenter.BasePresenter;
import app.lifecycle.LifecycleEvent;
import rx.MapFunction;
import service.ProviderQuery;

import java.util.concurrent.TimeUnit;

public final class CrossProcessLoadPresenter extends app.lifecycle.ManagedComponent {
    public CrossProcessLoadPresenter(final BaseActivity f) {
        super(f);
    }

    /**
     * Each stop queries the provider with ProviderQuery(0) on ie.a_2.b. The mapped result goes to
     * NotificationCheckConsumer kind 0 on md.a_2.a(), bound to Pause.
     */
    @Override
    public final void onStop() {
        final zd.p_2 query = CrossProcess.on("content://com.mirotra.np.S").with(this.activity).b(new ProviderQuery(0)).n(io.reactivex.schedulers.Schedulers.computation()).o(3L, TimeUnit.SECONDS);
        final MapFunction mapper = new MapFunction(4);
        ((com.uber.autodispose.SingleSubscribeProxy)new zd.m_2<>(query, mapper, null).l(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).d(this.untilState(LifecycleEvent.Pause))).a(new NotificationCheckConsumer(this, 0), new LogErrorConsumer(24));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
