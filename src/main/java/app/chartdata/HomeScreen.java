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
import app.status.StatusEntry;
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

    /**
     * Stores the billing token in appVersion. Both purchase subscriptions are disposed at Destroy.
     */
    @Override
    public final void initScope() {
        super.initScope();
        ProgressDialogHelper helper = new ProgressDialogHelper(context);
        this.helper = helper;
        BillingManager billingManager = BillingManager.instance;
        String storedToken = billingManager.getStoredToken();
        this.appVersion = storedToken;
        int msg = 261;
        sendMessage(msg);
        ActionDispatcher2 updateHandler = new ActionDispatcher2(9, this);
        ld.l_2 updateFlow = billingManager.observePurchases().q(updateHandler).B(md.a_2.a());
        LifecycleEvent destroy = LifecycleEvent.Destroy;

        ActionConsumer onNext = new ActionConsumer(9, this);
        ErrorConsumer onError = new ErrorConsumer(15);
        ((hd.s_2) updateFlow.b(bindUntilEvent(destroy))).a(onNext, onError);

        // lastValue lives per initScope call, so the updater keeps state across emissions only
        // within this screen instance.
        AtomicLong lastValue = new AtomicLong();
        je.b_2 purchaseSubject = billingManager.purchaseSubject;
        AtomicLongUpdater updater = new AtomicLongUpdater(lastValue);
        yd.h_2 trackedPurchases = new yd.h_2<>(purchaseSubject, updater);
        ((hd.s_2) new yd.u_2<>(trackedPurchases).q(new HomeStatusMapper(this, 1)).B(md.a_2.a()).b(bindUntilEvent(destroy)))
                .a(new DialogResultHandler(this, 1), new ThrowableConsumer(28));

        Tween drawerOpen = (Tween) context.lifecycleHelper.defaultFactory.get(R.id_2.a_drawer_back_drop_open);
        ProgressCompleteFilter drawerFilter = new ProgressCompleteFilter(drawerOpen);
        yd.d_2 observer = new yd.d_2<>(drawerFilter);
        FunctionDispatcher openFilter = new FunctionDispatcher(11);
        ActionDispatcher flowHandler = new ActionDispatcher(10, this);
        CallbackConsumer innerError = new CallbackConsumer(18);
        ((hd.s_2) new yd.n<>(observer, openFilter).b(bindUntilEvent(destroy))).a(flowHandler, innerError);
    }

    @Override
    public final int getLayoutId() {
        return 283;
    }

    @Override
    public final void onStop() {
        int container = R.id_2.a_drawer_open;
        Tween drawerTween = (Tween) context.lifecycleHelper.defaultFactory.get(container);
        TimeUnit minutes = TimeUnit.MINUTES;
        ld.r_2 scheduler = ie.a_2.c;
        yd.x_2 rawInterval = ld.l_2.w(10L, 10L, minutes, scheduler);
        ConfigDispatcher mapper = new ConfigDispatcher(15);
        yd.z_2 mapped = new yd.z_2<>(rawInterval, mapper);
        ProgressCompleteFilter tweenFilter = new ProgressCompleteFilter(drawerTween);
        ld.l_2 filtered = new yd.n<>(mapped, tweenFilter);
        ProgressCompleteFilter openFilter = new ProgressCompleteFilter(drawerTween);
        yd.d_2 delayedOpen = new yd.d_2<>(openFilter);
        ActivityDispatcher delayFilter = new ActivityDispatcher(15);
        ld.l_2 delayObs = new yd.n<>(delayedOpen, delayFilter);
        TimeUnit seconds = TimeUnit.SECONDS;

        ((hd.s_2) filtered.A(delayObs.I(30L, seconds))
                .A(SubjectRegistry.getDefault().observe(ReloadTick.class))
                .I(5L, seconds)
                .F(scheduler)
                .B(md.a_2.a())
                .b(bindUntilEvent(LifecycleEvent.DestroyView)))
                .a(new DialogResultHandler(this, 2), new ThrowableConsumer(29));
    }

    /**
     * The order is always sent. Only when z is true does a follow-up ActionConsumer(10) get
     * scheduled through the 5-second h stream, disposed at Destroy.
     */
    public final void setPolling(boolean z) {
        BillingManager.instance.sendOrder(z);
        if (z) {
            ((hd.r_2) ld.g_2.h(5L, TimeUnit.SECONDS)
                    .f(md.a_2.a())
                    .c(bindUntilEvent(LifecycleEvent.Destroy)))
                    .a(new app.ui.ActionConsumer(10, this), new app.flow.ErrorConsumer(22));
        }
    }

    /**
     * Posting this through SubjectRegistry triggers the reload chain set up in onStop.
     */
    public static final class ReloadTick {
    }
}
