package app.rule;

import app.callback.ActionDispatcher2;
import app.callback.ActionHandler;
import app.events.DelayedActions;
import app.events.RxUtils;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.notification4.NotificationUtils;
import app.view.BaseActivity;

import java.util.concurrent.TimeUnit;

import yd.x_2;

public final class PollingPage extends ManagedComponent {

    public boolean paused;
    public boolean polling;

    public PollingPage(BaseActivity baseActivity) {
        super(baseActivity);

    }

    @Override
    public final void disposeScope() {
        super.disposeScope();
        // Clears the summary notification once this page's scope ends.
        NotificationUtils.cancelSummary(this.context);
    }

    @Override
    public final void onStop() {
        // Runs once right away, since the first interval tick comes only after 2 seconds.
        DelayedActions.runAsync(new ActionHandler(24, this));
        x_2 interval = ld.l_2.w(2L, 2L, TimeUnit.SECONDS, ie.a_2.b);
        ActionDispatcher2 dispatcher2 = new ActionDispatcher2(20, this);
        yd.n transformed = new yd.n(interval, dispatcher2);
        // Runs the same action again on every tick until the page pauses.
        final class TickHandler extends af.k_2 implements ze.l_2 {
            public TickHandler() {
                super(1);
            }

            @Override
            public final Object x(Object obj) {
                PollingPage res = PollingPage.this;
                DelayedActions.runAsync(new ActionHandler(24, res));

                return oe.l_2.a;
            }
        }
        // Ticks every 2 seconds until the page pauses.
        RxUtils.subscribe((hd.s_2) transformed.b(this.bindUntil(LifecycleEvent.Pause)), new TickHandler());
    }

    @Override
    public final int getLayoutId() {
        return 106;
    }


}
