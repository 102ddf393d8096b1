/*
 * Page that, once stopped, runs ActionHandler kind 24 in the background at once and then every two
 * seconds until it pauses. Tearing down its scope cancels the summary notification.
 */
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


public final class PollingPage extends ManagedComponent {

    public boolean paused;
    public boolean polling;

    public PollingPage(BaseActivity baseActivity) {
        super(baseActivity);

    }

    @Override
    public final void disposeScope() {
        super.disposeScope();
        NotificationUtils.cancelSummary(this.context);
    }

    @Override
    public final void onStop() {
        DelayedActions.runAsync(new ActionHandler(24, this));
        // The first tick comes two seconds after subscription, on the computation scheduler, so
        // the immediate runAsync covers time zero.
        io.reactivex.Observable interval = io.reactivex.Observable.interval(2L, 2L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation());
        ActionDispatcher2 dispatcher2 = new ActionDispatcher2(20, this);
        // ActionDispatcher2 kind 20 decides for each tick whether the handler runs.
        io.reactivex.internal.operators.observable.ObservableFilter transformed = new io.reactivex.internal.operators.observable.ObservableFilter(interval, dispatcher2);
        // Runs the same action again on every tick until the page pauses.
        final class TickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public TickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                PollingPage res = PollingPage.this;
                // Each tick queues a fresh handler instead of reusing one.
                DelayedActions.runAsync(new ActionHandler(24, res));

                return kotlin.Unit.INSTANCE;
            }
        }
        // bindUntil(Pause) disposes the interval at the next Pause event; each onStop call
        // subscribes a new interval.
        RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) transformed.as(this.bindUntil(LifecycleEvent.Pause)), new TickHandler());
    }

    @Override
    public final int getLayoutId() {
        return 106;
    }


}
