/*
 * On each start, calls the other process's content provider with ProviderQuery(1) and hands the
 * result to ResultHandler(2). The subscription is scoped by AppEvents.appScope rather than by
 * untilState, and onStop does nothing.
 */
package app.chartdata;

import app.view.BaseActivity;
import callbacks.ResultHandler;
import com.mirotra.base.util.shuttle.CrossProcess;
import app.chartdata.ErrorHandler;
import events.AppEvents;
import service.ProviderQuery;

public final class ProviderSyncPresenter extends app.lifecycle.ManagedComponent {
    public ProviderSyncPresenter(final BaseActivity f) {
        super(f);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((com.uber.autodispose.SingleSubscribeProxy)CrossProcess.on("content://com.mirotra.np.S").with(this.activity).call(new ProviderQuery(1)).as(AppEvents.appScope())).subscribe(new ResultHandler(2), new ErrorHandler(6));
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
