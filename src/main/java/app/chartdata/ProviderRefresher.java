/*
 * RefreshHandler for MuteStatusPage. It clears the cached provider function and runs an action on
 * BackupPage if one exists. It then waits for RecyclerScreen property 166 to change in a way the
 * filter accepts, falling back to 0 after 3 seconds. The first value goes to ActionConsumers type
 * 16 on the main thread, and property 336 is notified right away, without waiting.
 */
package app.chartdata;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;

import java.util.concurrent.TimeUnit;

import app.actions.ActionConsumers;
import app.lifecycle.ComponentActions;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.mapping.MappingFunctions;
import app.notification.NotificationTracker;
import app.refresh.RefreshHandler;

public final class ProviderRefresher implements RefreshHandler {
    public final MuteStatusPage page;

    public ProviderRefresher(MuteStatusPage page) {
        this.page = page;
    }

    @Override
    public final void handle() {
        MuteStatusPage muteStatusPage = this.page;
        NotificationTracker.INSTANCE.cache.getClass();
        CacheFunctionUtil.clear(R.id.func_nh_provider);
        muteStatusPage.findFirst(BackupPage.class).ifPresent(new ComponentActions(6));
        // get throws when no RecyclerScreen is found, so one must exist before a refresh.
        ManagedComponent screen = (RecyclerScreen) muteStatusPage.findFirst(RecyclerScreen.class).get();
        io.reactivex.Observable changes = app.binding2.Observables.propertyChanges(166, screen);
        MappingFunctions mapper = new MappingFunctions(19, screen);
        // The MappingFunctions object is used here as the filter's predicate, deciding which
        // property changes count.
        io.reactivex.Observable mapped = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, mapper);
        TimeUnit unit = TimeUnit.SECONDS;
        // With no accepted change within 3 seconds, the stream switches to just 0, so firstElement
        // yields either the first accepted change or 0.
        io.reactivex.Observable timed = mapped.timeout(3L, unit, io.reactivex.schedulers.Schedulers.computation(), io.reactivex.Observable.just(0));
        ((com.uber.autodispose.MaybeSubscribeProxy) timed.firstElement().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(muteStatusPage.untilState(LifecycleEvent.DestroyView)))
                .subscribe(new ActionConsumers(16, muteStatusPage), new ErrorHandler(5));
        // Runs at once, before the wait above finishes.
        muteStatusPage.notifyChange(336);
    }
}
