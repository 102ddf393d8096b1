/*
 * Controls a search drawer through one float, progress, for which TargetProgressSupplier computes
 * 0, 5 (searching with no text and an empty filter) or 10 (text or filter set). The constructor
 * derives open, collapsed and fullyOpen from progress. initScope needs NotificationFilterViewModel
 * and RecyclerScreen components; it links searchText, emptyFilter and searching to progress and
 * reacts to each progress value by running or rewinding the enter animation, adding or removing
 * the back listener, and hiding the drawer. resetSearch clears filters, text and searching and
 * selects the timeline menu item.
 */
package app.chartdata;

import android.widget.EditText;

import app.view.BaseActivity;
import anim.StateAnimator;
import binding.BindingRx;
import binding.FieldCallback;
import binding.StringField;
import binding.StringFieldCallback;
import com.mirotra.nq.R;
import events.Subscriptions;
import ext.Extensions;
import presenter.BasePresenter;
import app.lifecycle.LifecycleEvent;
import app.callback.CallbackAdapter;

public final class SearchPresenter extends app.lifecycle.ManagedComponent implements app.screen.ToolbarScreen
{
    public EditText searchInput;
    /**
     * Tracks progress at or below 0 through ZeroCheck; it starts true to match the initial
     * progress of 0.
     */
    public final androidx.databinding.ObservableBoolean collapsed;
    public final SearchExpandListener expandListener;
    public final SearchFilterBinder focusListener;
    /** DrawerSearchBinding's name for focusListener (the same binder). */
    public final SearchFilterBinder searchFilter;
    public final androidx.databinding.ObservableBoolean fullyOpen;
    /**
     * The supplier yields only 0, 5 or 10, and the thresholds 2, 5 and 10 used in initScope
     * separate those values.
     */
    public final androidx.databinding.ObservableFloat progress;
    /**
     * Null until initScope sets it; resetSearch and TargetProgressSupplier throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public NotificationFilterViewModel searchLabelVm;
    public final androidx.databinding.ObservableBoolean open;

    /**
     * Set true by FocusChangeListener kind 0 on focus and false by resetSearch; with no text and
     * an empty filter, it decides between progress 0 and 5.
     */
    public final androidx.databinding.ObservableBoolean searching;
    public final StringField searchText;

    public SearchPresenter(final BaseActivity d) {
        super(d);
        this.progress = new androidx.databinding.ObservableFloat(0.0f);
        final androidx.databinding.ObservableBoolean open = new androidx.databinding.ObservableBoolean(false);
        // Each flag starts at the value that progress 0 implies: open false, collapsed true,
        // fullyOpen false.
        Extensions.bindTo(this.progress, open, PositiveCheck.INSTANCE);
        this.open = open;
        final androidx.databinding.ObservableBoolean collapsed = new androidx.databinding.ObservableBoolean(true);
        Extensions.bindTo(this.progress, collapsed, ZeroCheck.INSTANCE);
        this.collapsed = collapsed;
        final androidx.databinding.ObservableBoolean fullyOpen = new androidx.databinding.ObservableBoolean(false);
        Extensions.bindTo(this.progress, fullyOpen, TenCheck.INSTANCE);
        this.fullyOpen = fullyOpen;
        this.searching = new androidx.databinding.ObservableBoolean();
        this.searchText = new StringField();
        this.inputRegistry = this.searchText;
        this.expandListener = new SearchExpandListener(this);
        this.focusListener = new SearchFilterBinder(this);
        this.searchFilter = this.focusListener;
    }

    /**
     * Adds ALL_RULE to the view model's selected rules only when it is absent, so it is never
     * added twice; does nothing if no NotificationFilterViewModel is found.
     */
    public final void dismissSearchHint() {
        final NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel)this.find(NotificationFilterViewModel.class);
        if (notificationFilterViewModel != null && !notificationFilterViewModel.selectedRules.contains(NotificationFilterViewModel.RuleFilterKey.ALL_RULE)) {
            notificationFilterViewModel.selectedRules.add(NotificationFilterViewModel.RuleFilterKey.ALL_RULE);
        }
    }

    public final androidx.databinding.ObservableBoolean getCollapsed() {
        return this.collapsed;
    }

    public final androidx.databinding.ObservableBoolean getFullyOpen() {
        return this.fullyOpen;
    }

    public final androidx.databinding.ObservableBoolean getOpen() {
        return this.open;
    }

    @Override
    public final void initScope() {
        super.initScope();
        final Object component = this.find(NotificationFilterViewModel.class);
        // checkNotNull throws if a component is missing, so both components must be registered
        // before initScope runs.
        kotlin.jvm.internal.Intrinsics.checkNotNull(component);
        this.searchLabelVm = (NotificationFilterViewModel)component;
        final Object component2 = this.find(RecyclerScreen.class);
        kotlin.jvm.internal.Intrinsics.checkNotNull(component2);
        final RecyclerScreen recyclerScreen = (RecyclerScreen)component2;
        // One supplier instance serves all three callbacks, so every source recomputes progress by
        // the same rule.
        final TargetProgressSupplier f = new TargetProgressSupplier(this);
        final StringField searchText = this.searchText;
        final androidx.databinding.ObservableFloat textProgress = this.progress;
        // ProgressMapper ignores the text it receives and asks f for the target, so only the
        // combined state decides progress.
        BindingRx.observeBoth(searchText, null, textProgress, null, new StringFieldCallback(searchText, textProgress, new ProgressMapper(f)));
        final NotificationFilterViewModel searchLabelVm = this.searchLabelVm;
        if (searchLabelVm != null) {
            final androidx.databinding.ObservableBoolean emptyFilter = searchLabelVm.emptyFilter;
            final androidx.databinding.ObservableFloat filterProgress = this.progress;
            BindingRx.observeBoth(emptyFilter, null, filterProgress, null, new FieldCallback(filterProgress, new OpenProgressMapper(f), emptyFilter, 2));
            final androidx.databinding.ObservableBoolean searching = this.searching;
            final androidx.databinding.ObservableFloat searchingProgress = this.progress;
            BindingRx.observeBoth(searching, null, searchingProgress, null, new FieldCallback(searchingProgress, new SearchProgressMapper(f), searching, 2));
            f.invoke();
            final CallbackAdapter progressSource = new CallbackAdapter(2, this.progress);
            final class StateChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public StateChangeHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(final Object o) {
                    final Float n = (Float)o;
                    final float floatValue = n;
                    final Integer n2 = R.id.a_enter_search;
                    // With progress at 5 or 10 the enter animation starts, and at 0 it rewinds.
                    if (floatValue >= 2.0f) {
                        final SearchPresenter l = SearchPresenter.this;
                        ((StateAnimator)androidx.appcompat.widget.t0_2.b(l).defaultFactory.get(n2)).start();
                    }
                    else {
                        final SearchPresenter l2 = SearchPresenter.this;
                        ((StateAnimator)androidx.appcompat.widget.t0_2.b(l2).defaultFactory.get(n2)).rewind();
                    }
                    // At 5 or 10 the expand listener is added so that back resets the search; at 0
                    // it is removed and the drawer root is set to View.GONE (8).
                    if (n >= 5.0f) {
                        final SearchPresenter l3 = SearchPresenter.this;
                        l3.context.addBackListener(l3.expandListener);
                    }
                    else {
                        final SearchPresenter l4 = SearchPresenter.this;
                        l4.context.removeBackListener(l4.expandListener);
                        final SearchPresenter l5 = SearchPresenter.this;
                        l5.getBindingAs(app.ui.binding.MainActivityBinding.class).drawerSearch.getRoot().setVisibility(8);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Merging just(progress.get()) makes the handler run once with the current value and
            // then on each change, until Destroy.
            Subscriptions.subscribe((com.uber.autodispose.ObservableSubscribeProxy)new io.reactivex.internal.operators.observable.ObservableCreate<>(progressSource).mergeWith(io.reactivex.Observable.just(this.progress.get())).as(this.untilState(LifecycleEvent.Destroy)), new StateChangeHandler());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchLabelVM");
        throw null;
    }

    @Override
    public final int getLayoutId() {
        return 300;
    }

    public final void resetSearch() {
        // Clears filters, then text and the searching flag, so the supplier gives 0 if the filter
        // is then empty; the timeline menu item is selected last.
        final NotificationFilterViewModel searchLabelVm = this.searchLabelVm;
        if (searchLabelVm != null) {
            searchLabelVm.clearFilters();
            this.searchText.set(null);
            this.searching.set(false);
            MenuPresenter.selectItem(R.id.menu_timeline);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchLabelVM");
        throw null;
    }

    /* The names the main activity binding calls: open while progress > 0, collapsed at 0. */
    public final androidx.databinding.ObservableBoolean getSearchFocused() { return this.open; }

    public final androidx.databinding.ObservableBoolean getSearchVisible() { return this.collapsed; }
    /** MainTimelineBinding's name for fullyOpen: a search text or filter is set (progress 10). */
    public final androidx.databinding.ObservableBoolean getExpanded() { return this.fullyOpen; }
    /** app.screen.ToolbarScreen (app.lifecycle.StateConsumer 3, after the timeline tab is shown) = resetSearch. */
    @Override
    public final void update() { resetSearch(); }

    /** RecyclerScreen's name for searchText (the same field). */
    public final StringField inputRegistry;
}
