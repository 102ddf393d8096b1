/*
 * Shows the rule's edit list in a RecyclerView and links the page to its sibling pages. initScope
 * builds a RuleEditModel for the rule, attaches it with a linear layout manager, starts loading
 * and shares the model's counters. It then subscribes on the main thread to events from
 * TransitionPage, merged with those of an optional WebhookActionPresenter, and to RuleEditPage's
 * changes. Both subscriptions end at Destroy.
 */
package app.rule;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.Observables;
import app.chartdata.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.notification3.SwitchConsumer;
import app.notification5.Rule;
import app.rule2.RuleEditModel;
import app.rule.effect.EffectDetailModel;
import app.rule.effect.EffectListViewModel;
import app.screens.ErrorLogger;
import app.ui.ActionConsumer;
import app.ui.binding.MainContentBinding;
import app.view.BaseActivity;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;

import java.util.List;

public final class RuleListPage extends ManagedComponent {

    /**
     * The vertical snap value of -1 is LinearSmoothScroller's SNAP_TO_START, so the item being
     * scrolled to lines up with the top of the list.
     */
    public static final class PlaceholderAdapter extends androidx.recyclerview.widget.LinearSmoothScroller {
        public PlaceholderAdapter(BaseActivity baseActivity) {
            super(baseActivity);
        }

        @Override
        public final int getVerticalSnapPreference() {
            return -1;
        }
    }

    public RuleEditModel adapter;
    public AdvancedLinearLayoutManager layoutManager;
    public PlaceholderAdapter placeholderAdapter;
    public boolean pending;

    public boolean loaded = false;
    public androidx.databinding.ObservableInt chipsObservable;
    public androidx.databinding.ObservableInt textObservable;

    /**
     * Reaches through the model's throttle value to its list using unchecked casts; adapter is
     * null until initScope runs, so an earlier call throws NullPointerException.
     */
    public final List<EffectDetailModel> getChipList() {
        return (List) ((EffectListViewModel) this.adapter.throttle.get()).adapter.get();
    }

    public final Rule rule;

    public RuleListPage(BaseActivity baseActivity, Rule rule) {
        super(baseActivity);
        this.rule = rule;
    }

    @Override
    public final int getLayoutId() {
        return 339;
    }

    @Override
    public final void initScope() {
        super.initScope();
        this.adapter = new RuleEditModel(this, this.rule);
        this.layoutManager = new AdvancedLinearLayoutManager();
        this.placeholderAdapter = new PlaceholderAdapter(this.context);
        MainContentBinding mainContentBinding = getBindingAs(MainContentBinding.class);
        RecyclerView recyclerView = mainContentBinding.recyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.adapter.loadItems();
        Observables.observeWithRunnable(this.adapter.loading, null, this, 166, new androidx.compose.ui.platform.p_2(9, this));
        RuleEditModel effectListAdapter = this.adapter;
        // These fields hold the same ObservableInt objects as the model's resultCount and
        // matchCount, so counter changes in the model show through here without any copying.
        this.chipsObservable = effectListAdapter.resultCount;
        this.textObservable = effectListAdapter.matchCount;

        TransitionPage lifecycleHost = (TransitionPage) findComponent(TransitionPage.class).get();
        // The presenter is optional: when it is absent, Observable.empty() is merged instead, so
        // the stream carries only TransitionPage events.
        WebhookActionPresenter settingsSource = (WebhookActionPresenter) findComponent(WebhookActionPresenter.class).orElse(null);
        // cast(Object.class) gives both streams one element type so they can merge, observeOn
        // delivers every event on the Android main thread, and bindUntilEvent disposes the
        // subscription at Destroy.
        io.reactivex.Observable events = Observables.mapToObservable(0, lifecycleHost).cast(Object.class)
                .mergeWith(settingsSource != null ? Observables.mapToObservable(286, settingsSource) : io.reactivex.Observable.empty())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ((com.uber.autodispose.ObservableSubscribeProxy) events.as(bindUntilEvent(LifecycleEvent.Destroy)))
                .subscribe(new SwitchConsumer(1, this, lifecycleHost), new ErrorConsumer(12));
        // RuleEditPage must exist at this point. hide() passes on the subject's events without
        // exposing it as a Subject, and as a PublishSubject it delivers only events emitted after
        // this subscription.
        io.reactivex.subjects.PublishSubject requestResult = ((RuleEditPage) findComponent(RuleEditPage.class).get()).changes;
        ((com.uber.autodispose.ObservableSubscribeProxy) requestResult.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindUntilEvent(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(24, this), new ErrorLogger(6));

    }

}
