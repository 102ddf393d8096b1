/*
 * Drives a screen built around a list and a pager. The constructor creates the observable state,
 * and initScope, which needs a registered MainPagerFragment, builds listController and wires Rx
 * streams to it. Activity events combined with pager changes, plus preference changes, refresh the
 * list on the main thread; filterCount values go to ValueConsumer and selection or day changes to
 * ResultConsumer; the list's first matching item change sets finishPending. setSortMode writes
 * filterCount, and bindList attaches listController to a RecyclerView.
 */
package app.chartdata;

import androidx.viewpager.widget.ViewPager;

import app.branovel.ActionDispatcher;
import app.view.BaseActivity;
import adapter.FilterPredicate;
import binding.BindingRx;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.ValueFilter;
import com.mirotra.nq.R;
import consumers.LogErrorConsumer;
import consumers.ValueConsumer;
import errors.ErrorHandler;
import popup.PopupMenuHelper;
import prefs.PrefChanges;
import presenter.BasePresenter;
import app.lifecycle.LifecycleEvent;
import presenter.PresenterConsumer;
import app.callback.CallbackAdapter;
import rx.EmitFunction;
import rx.ErrorConsumer;
import rx.MapFunction;
import rx.ResultConsumer;
import rx.SelectFunction;

public final class MainPresenter extends app.lifecycle.ManagedComponent
{
    /**
     * Written by setSortMode and by debouncer, which is built around it; initScope feeds its
     * values, plus one initial 0, to ValueConsumer 9.
     */
    public final androidx.databinding.ObservableInt filterCount;
    /**
     * Null until initScope builds it; bindList returns early in that case, and MainActionConsumer
     * kind 1 calls refresh on it.
     */
    public FilterPredicate listController;
    public final ActionDispatcher debouncer;
    public final androidx.databinding.ObservableInt selectedCount;
    public CharSequence subtitle;
    public CallbackAdapter sortListener;
    public java.util.List sortOptions;
    public final androidx.databinding.ObservableInt sortModeState;
    public CharSequence title;
    public ViewPager pager;
    public final androidx.databinding.ObservableLong todayTimestamp;

    /**
     * Set to true by MainActionConsumer kind 0 on the first item change that passes the filter in
     * initScope; nothing here sets it back.
     */
    public boolean finishPending;

    public MainPresenter(final BaseActivity f) {
        super(f);
        this.selectedCount = new androidx.databinding.ObservableInt(0);
        this.filterCount = new androidx.databinding.ObservableInt(0);
        // Starts at TimeUtil.startOfDay of the construction time, not at the current instant.
        this.todayTimestamp = new androidx.databinding.ObservableLong(TimeUtil.startOfDay(System.currentTimeMillis()));
        this.sortListener = new CallbackAdapter(10, this);
        this.finishPending = false;
        this.debouncer = new ActionDispatcher(15, this.filterCount);
        this.sortModeState = new androidx.databinding.ObservableInt(0);
        // The aliases share the same objects, not copies, and must be assigned after those objects
        // are created; placed earlier they would hold null.
        this.pageIndex = this.selectedCount;
        this.dispatcher = this.debouncer;
        this.selectedDay = this.todayTimestamp;
    }

    @Override
    public final void initScope() {
        super.initScope();
        // Built here rather than in the constructor, and handed the same observable instances, not
        // their current values.
        this.listController = new FilterPredicate(this, this.selectedCount, this.filterCount, this.todayTimestamp);
        final io.reactivex.internal.operators.observable.ObservableFilter activityEvents = this.activity.events();
        // get() is called with no presence check, so the MainPagerFragment must already be
        // registered when initScope runs.
        final io.reactivex.internal.operators.observable.ObservableCreate pagerChanges = BindingRx.propertyChanges(302, (MainPagerFragment)this.findFirst(MainPagerFragment.class).get());
        final SelectFunction pagerSelector = new SelectFunction(18);
        // combineLatest emits only after both the activity events and the filtered pager changes
        // have emitted at least once, then again on each later emission of either.
        final io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(activityEvents, new io.reactivex.internal.operators.observable.ObservableFilter<>(pagerChanges, pagerSelector), new SelectFunction(19));
        final ValueCastFunction toObject = new ValueCastFunction(0);
        final io.reactivex.Observable casted = new io.reactivex.internal.operators.observable.ObservableMap<>(combined, toObject);
        final io.reactivex.subjects.PublishSubject prefChanges = PrefChanges.INSTANCE.changes;
        // ObservableHide exposes the preference subject only as an Observable; either source
        // triggers a refresh, delivered on the main thread.
        final io.reactivex.Observable refreshes = casted.mergeWith(new io.reactivex.internal.operators.observable.ObservableHide<>(prefChanges)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Each refresh goes to MainActionConsumer kind 1; this subscription and the ones below all
        // end at the Destroy event.
        final LifecycleEvent destroy = LifecycleEvent.Destroy;
        ((com.uber.autodispose.ObservableSubscribeProxy)refreshes.as(this.untilState(destroy))).subscribe(new MainActionConsumer(this, 1), new ErrorHandler(19));
        ((com.uber.autodispose.ObservableSubscribeProxy)BindingRx.values(this.filterCount).mergeWith(io.reactivex.Observable.just(0)).as(this.untilState(destroy))).subscribe(new ValueConsumer(9, this), new LogErrorConsumer(21));
        final io.reactivex.Observable selectedValues = BindingRx.values(this.selectedCount);
        final androidx.databinding.ObservableLong todayTimestamp = this.todayTimestamp;
        final EmitFunction todayEmitter = new EmitFunction(2, todayTimestamp);
        final io.reactivex.internal.operators.observable.ObservableCreate todayChanges = new io.reactivex.internal.operators.observable.ObservableCreate<>(todayEmitter);
        // The merged stream gives ResultConsumer 9 each selectedCount value, each todayTimestamp
        // change mapped by MapFunction(10), and one initial 0.
        final MapFunction todayMapper = new MapFunction(10);
        ((com.uber.autodispose.ObservableSubscribeProxy)selectedValues.mergeWith(new io.reactivex.internal.operators.observable.ObservableMap<>(todayChanges, todayMapper)).mergeWith(io.reactivex.Observable.just(0)).as(this.untilState(destroy))).subscribe(new ResultConsumer(9, this), new ErrorConsumer(16));
        final BaseActivity d = this.activity;
        // Sort choices carry ids 0 to 2; List.of yields an unmodifiable list, which is replaced
        // whenever initScope runs.
        this.sortOptions = java.util.List.of(new PopupMenuHelper.PopupMenuItem(0, d.getText(R.string.overflow_btn_sort_by_count)), new PopupMenuHelper.PopupMenuItem(1, d.getText(R.string.overflow_btn_sort_by_filtered_count)), new PopupMenuHelper.PopupMenuItem(2, d.getText(R.string.overflow_btn_sort_by_name)));
        final io.reactivex.internal.operators.observable.ObservableCreate itemChanges = BindingRx.changes(this.listController.items);
        final ValueFilter itemFilter = new ValueFilter(12);
        // firstElement takes only the first change that passes ValueFilter(12), so finishPending
        // is set at most once per subscription.
        final io.reactivex.internal.operators.observable.ObservableFilter filteredItems = new io.reactivex.internal.operators.observable.ObservableFilter<>(itemChanges, itemFilter);
        ((com.uber.autodispose.MaybeSubscribeProxy)filteredItems.firstElement().as(this.untilState(destroy))).subscribe(new MainActionConsumer(this, 0), new ErrorHandler(18));
        // notifyChange marks every bound property as changed at once, so bindings pick up the
        // listController and sortOptions set above.
        this.notifyChange();
    }

    @Override
    public final int getLayoutId() {
        return 13;
    }

    /**
     * Stores the chosen mode in filterCount, whose stream reaches ValueConsumer, then passes
     * FabMenuPresenter, if one is found, to PresenterConsumer(3).
     */
    public final void setSortMode(final int n) {
        this.filterCount.set(n);
        this.findFirst(FabMenuPresenter.class).ifPresent(new PresenterConsumer(3));
    }

    /** The analytics header's names (AnalyticsHeaderBinding, DateSelectionCallback): pageIndex = selectedCount (the header pager's page: 0 overview, 1 daily), dispatcher = debouncer (the sort menu's listener, kind 15 sets filterCount), selectedDay = todayTimestamp (the day shown, a local day number). */
    public final androidx.databinding.ObservableInt pageIndex;
    public final ActionDispatcher dispatcher;
    public final androidx.databinding.ObservableLong selectedDay;
    /**
     * The analytics header pager's two pages (AnalyticsHeaderBinding, BR 257: 0 overview, 1 daily,
     * as ActionDispatcher kind 9 titles them); the pager they are set on becomes this.pager, which
     * the header cards' clicks move.
     */
    public final pagelist.PageList pages = new pagelist.PageList(this, R.layout.vp_analytics_header_overview, R.layout.vp_analytics_header_daily) {
        @Override
        public void onAttach(final ViewPager viewPager) {
            // pager stays null until a ViewPager is attached, so code that moves the pager must
            // allow for that.
            MainPresenter.this.pager = viewPager;
        }
    };

    /**
     * The analytics card's list, one second after the card's RecyclerView is bound
     * (ExpandedCardBinding.DelayedClickListener, app.delay.DelayedRunnable kind 1): the view shows
     * listController, whose first load then ends the placeholder (finishPending, property 132).
     * (?: what the delayed step does is not visible; attaching the list is what the
     * placeholder waits for).
     */
    public final void bindList(final android.view.View view) {
        final androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) view;
        // Before initScope there is no controller to attach, so the call does nothing.
        if (this.listController == null) {
            return;
        }
        // A layout manager is added only when none is set, so one from the layout or an earlier
        // call is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        }
        // Comparing first means repeated calls with the same controller leave the RecyclerView's
        // adapter untouched.
        if (recyclerView.getAdapter() != this.listController) {
            recyclerView.setAdapter(this.listController);
        }
    }
}
