/*
 * Backs a drawer screen that follows billing state. initScope runs after the superclass setup and
 * reads the stored billing token. It then subscribes to purchase updates, to deduplicated purchase
 * events, to billing failure dialogs and to drawer-open progress, all handled on the main thread
 * and disposed at Destroy. onStop starts a separate reload pipeline that is disposed at Pause, and
 * setPolling forwards a flag to the billing manager with a delayed follow-up.
 */
package app.chartdata;

import app.animation.Tween;
import app.binding.ThrowableConsumer;
import app.binding2.ProgressCompleteFilter;
import app.billing2.BillingManager;
import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.callback.ActivityDispatcher;
import app.callback.CallbackConsumer;
import app.callback.FunctionDispatcher;
import app.events.SubjectRegistry;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.notification2.ActionClickListener;
import app.notifications.AtomicLongUpdater;
import app.progress.ProgressDialogHelper;
import app.config.StatusEntry;
import app.ui.click.ClickActionHandler;
import app.view.BaseActivity;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.nq.R;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class HomeScreen
        extends ManagedComponent {
    public ProgressDialogHelper helper;
    public List<StatusEntry.RuleStatus> rules;
    public List<StatusEntry.TagStatus> tags;
    public String appVersion;
    /**
     * The alias fields at the end of the class are initialised after these in declaration order,
     * so they hold these same instances. Declaring them above these would copy null.
     */
    public final ActionClickListener clock = new ActionClickListener(2);
    public final MenuClickListener menuListener = new MenuClickListener(5, this);
    public final SettingsClickListener settingsListener = new SettingsClickListener(7, this);
    public final ClickActionHandler clickHandler = new ClickActionHandler(3, this);
    public final app.listeners.ActionClickListener actionListener = new app.listeners.ActionClickListener(4, this);
    public boolean isActive = true;
    public boolean paused = false;
    public boolean refreshing = true;
    public boolean visible = true;

    public HomeScreen(BaseActivity mainBinding) {
        super(mainBinding);
    }

    @Override
    public final void initScope() {
        super.initScope();
        // A new helper is made on each initScope call and replaces any earlier one.
        ProgressDialogHelper helper = new ProgressDialogHelper(context);
        this.helper = helper;
        BillingManager billingManager = BillingManager.instance;
        String storedToken = billingManager.getStoredToken();
        // Filled from getStoredToken, after which notifyPropertyChanged(261) is raised so
        // observers see the change.
        this.appVersion = storedToken;
        int msg = 261;
        notifyPropertyChanged(msg);
        ActionDispatcher2 updateHandler = new ActionDispatcher2(9, this);
        // Each purchase update is flat-mapped through ActionDispatcher2 kind 9 and delivered on
        // the main thread to ActionConsumer kind 9, with errors going to ErrorConsumer kind 15,
        // until Destroy.
        io.reactivex.Observable updateFlow = billingManager.observePurchases().flatMap(updateHandler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        LifecycleEvent destroy = LifecycleEvent.Destroy;

        ActionConsumer onNext = new ActionConsumer(9, this);
        ErrorConsumer onError = new ErrorConsumer(15);
        ((com.uber.autodispose.ObservableSubscribeProxy) updateFlow.as(untilState(destroy))).subscribe(onNext, onError);

        // lastValue is the state AtomicLongUpdater keeps between emissions while
        // distinctUntilChanged decides which purchase events count as repeats. Only events it does
        // not treat as unchanged go on through ObservableHide and NoticeFunction to
        // DialogResultHandler kind 1.
        AtomicLong lastValue = new AtomicLong();
        io.reactivex.subjects.PublishSubject purchaseSubject = billingManager.purchaseSubject;
        AtomicLongUpdater updater = new AtomicLongUpdater(lastValue);
        io.reactivex.Observable trackedPurchases = purchaseSubject.distinctUntilChanged(updater);
        ((com.uber.autodispose.ObservableSubscribeProxy) new io.reactivex.internal.operators.observable.ObservableHide<>(trackedPurchases).flatMap(new NoticeFunction(this, 1)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(untilState(destroy)))
                .subscribe(new DialogResultHandler(this, 1), new ThrowableConsumer(28));
        // The billing manager's failure dialogs show while the screen lives.
        ((com.uber.autodispose.ObservableSubscribeProxy) billingManager.dialogSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(untilState(destroy)))
                .subscribe(new DialogResultHandler(this, 3), new ThrowableConsumer(28));

        // The a_drawer_back_drop_open tween becomes a source through ObservableCreate over
        // ProgressCompleteFilter. FunctionDispatcher kind 11 filters its values and
        // ActionDispatcher kind 10 handles the rest until Destroy, with errors going to
        // CallbackConsumer kind 18.
        Tween drawerOpen = (Tween) context.lifecycleHelper.defaultFactory.get(R.id.a_drawer_back_drop_open);
        ProgressCompleteFilter drawerFilter = new ProgressCompleteFilter(drawerOpen);
        io.reactivex.internal.operators.observable.ObservableCreate observer = new io.reactivex.internal.operators.observable.ObservableCreate<>(drawerFilter);
        FunctionDispatcher openFilter = new FunctionDispatcher(11);
        ActionDispatcher flowHandler = new ActionDispatcher(10, this);
        CallbackConsumer innerError = new CallbackConsumer(18);
        ((com.uber.autodispose.ObservableSubscribeProxy) new io.reactivex.internal.operators.observable.ObservableFilter<>(observer, openFilter).as(untilState(destroy))).subscribe(flowHandler, innerError);
    }

    @Override
    public final int getLayoutId() {
        return 283;
    }

    @Override
    public final void onStop() {
        // Builds the reload triggers. The first is a ten-minute interval on the io scheduler,
        // whose first tick comes ten minutes after subscribing; it is mapped by ConfigDispatcher
        // 15 and filtered by ProgressCompleteFilter on the a_drawer_open tween. The second is a
        // source created from that tween, filtered by ActivityDispatcher 15 and limited to its
        // first value per 30 s. The third is every ReloadTick from the default SubjectRegistry.
        int container = R.id.a_drawer_open;
        Tween drawerTween = (Tween) context.lifecycleHelper.defaultFactory.get(container);
        TimeUnit minutes = TimeUnit.MINUTES;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Observable rawInterval = io.reactivex.Observable.interval(10L, 10L, minutes, scheduler);
        ConfigDispatcher mapper = new ConfigDispatcher(15);
        io.reactivex.internal.operators.observable.ObservableMap mapped = new io.reactivex.internal.operators.observable.ObservableMap<>(rawInterval, mapper);
        ProgressCompleteFilter tweenFilter = new ProgressCompleteFilter(drawerTween);
        io.reactivex.Observable filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(mapped, tweenFilter);
        ProgressCompleteFilter openFilter = new ProgressCompleteFilter(drawerTween);
        io.reactivex.internal.operators.observable.ObservableCreate delayedOpen = new io.reactivex.internal.operators.observable.ObservableCreate<>(openFilter);
        ActivityDispatcher delayFilter = new ActivityDispatcher(15);
        io.reactivex.Observable delayObs = new io.reactivex.internal.operators.observable.ObservableFilter<>(delayedOpen, delayFilter);
        // After merging, throttleFirst(5 s) lets one trigger through per window. A tween event at
        // 0 s and a ReloadTick at 2 s give one DialogResultHandler kind 2 call, while a ReloadTick
        // at 6 s gives another. Results reach the handler on the main thread, and the chain is
        // disposed at Pause.
        TimeUnit seconds = TimeUnit.SECONDS;

        ((com.uber.autodispose.ObservableSubscribeProxy) filtered.mergeWith(delayObs.throttleFirst(30L, seconds))
                .mergeWith(SubjectRegistry.getDefault().observe(ReloadTick.class))
                .throttleFirst(5L, seconds)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(untilState(LifecycleEvent.Pause)))
                .subscribe(new DialogResultHandler(this, 2), new ThrowableConsumer(29));
    }

    /**
     * Always forwards the flag to BillingManager.sendOrder. Only when it is true does it also
     * schedule app.ui.ActionConsumer kind 10 on the main thread 5 s later, and that call is
     * skipped if Destroy comes first. Each call with true starts its own timer, so two calls give
     * two callbacks.
     */
    public final void setPolling(boolean z) {
        BillingManager.instance.sendOrder(z);
        if (z) {
            ((com.uber.autodispose.MaybeSubscribeProxy) io.reactivex.Maybe.timer(5L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(untilState(LifecycleEvent.Destroy)))
                    .subscribe(new app.ui.ActionConsumer(10, this), new app.flow.ErrorConsumer(22));
        }
    }

    /**
     * Marker event: each one posted on the default SubjectRegistry feeds the reload pipeline set
     * up in onStop, subject to its 5 s throttle.
     */
    public static final class ReloadTick {
    }
    /* The names the drawer binding gives the listeners above. */
    public final app.listeners.ActionClickListener cancelClickListener = actionListener;
    public final MenuClickListener upgradeClickListener = menuListener;
    public final SettingsClickListener confirmClickListener = settingsListener;
    public final ClickActionHandler badgeClickListener = clickHandler;
    public final ActionClickListener messageTouchAction = clock;
}
