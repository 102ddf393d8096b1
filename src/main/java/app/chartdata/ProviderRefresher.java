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
        // Drops cached provider results so the next lookup recomputes them.
        CacheFunctionUtil.clear(R.id.func_nh_provider);
        muteStatusPage.findComponent(BackupPage.class).ifPresent(new ComponentActions(6));
        // get() throws if no RecyclerScreen is registered, so this page must hold one before a
        // refresh.
        ManagedComponent screen = (RecyclerScreen) muteStatusPage.findComponent(RecyclerScreen.class).get();
        yd.n changes = screen.propertyChanges(166);
        MappingFunctions mapper = new MappingFunctions(19, screen);
        ld.l_2 mapped = new yd.n<>(changes, mapper);
        TimeUnit unit = TimeUnit.SECONDS;
        // Uses a 3-second bound with a source of the single value 0 as the alternative. The chain
        // is subscribed only until DestroyView.
        yd.o0_2 timed = mapped.K(3L, ld.l_2.x(0), ie.a_2.b, unit);
        ((hd.r_2) new yd.k_2<>(timed).f(md.a_2.a()).c(muteStatusPage.bindUntil(LifecycleEvent.DestroyView)))
                .a(new ActionConsumers(16, muteStatusPage), new ErrorHandler(5));
        // Notifies bound views after the subscription is in place.
        muteStatusPage.notifyChange(336);
    }
}
