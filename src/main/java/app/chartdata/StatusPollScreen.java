/*
 * Polls status while the screen is resumed. onResume merges a one-second io interval with an
 * immediate tick, maps them through FunctionDispatcher kind 12, and adds purchase updates
 * debounced to one second. ActionDispatcher kind 11 handles every result until Stop, with errors
 * going to CallbackConsumer kind 19. isTerminalState, also exposed as isPro, treats only states 3
 * and 4 as terminal, and pollTask is also exposed as the binding's icon click listener.
 */
package app.chartdata;

import app.billing2.BillingManager;
import app.callback.ActionDispatcher;
import app.callback.CallbackConsumer;
import app.callback.FunctionDispatcher;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.ui.click.ClickActionHandler;
import app.view.BaseActivity;

import java.util.concurrent.TimeUnit;

public final class StatusPollScreen
        extends ManagedComponent {

    public String lastKey;
    public int phase = 1;
    /**
     * Initialised before iconClickListener in declaration order, so that alias holds this same
     * instance.
     */
    public ClickActionHandler pollTask = new ClickActionHandler(4, this);


    public StatusPollScreen(BaseActivity mainBinding) {
        super(mainBinding);
    }

    public static boolean isTerminalState(int state) {
        return state == 3 || state == 4;
    }

    @Override
    public final void onResume() {
        TimeUnit seconds = TimeUnit.SECONDS;

        // The interval's first tick comes after one second, so the merged just(0L) makes the first
        // poll happen at once.
        io.reactivex.Observable timerStream = io.reactivex.Observable.interval(1L, 1L, seconds, io.reactivex.schedulers.Schedulers.io()).mergeWith(io.reactivex.Observable.just(0L));

        FunctionDispatcher pollMapper = new FunctionDispatcher(12);

        BillingManager billingManager = BillingManager.instance;

        // Purchase updates wait for 1 s of quiet, so three updates 300 ms apart yield one value 1
        // s after the last.
        io.reactivex.Observable mappedTimer = new io.reactivex.internal.operators.observable.ObservableMap<>(timerStream, pollMapper)
                .mergeWith(billingManager.observePurchases().debounce(1L, seconds));

        ActionDispatcher onSuccess = new ActionDispatcher(11, this);
        CallbackConsumer onError = new CallbackConsumer(19);
        ((com.uber.autodispose.ObservableSubscribeProxy) mappedTimer.as(this.untilState(LifecycleEvent.Stop))).subscribe(onSuccess, onError);
    }

    @Override
    public final int getLayoutId() {
        return 282;
    }
    /* The names the drawer binding gives isTerminalState and pollTask. */
    public static boolean isPro(int state) { return isTerminalState(state); }

    public final ClickActionHandler iconClickListener = pollTask;
}
