package app.chartdata;

import androidx.viewpager.widget.ViewPager;

import actions.ActionDispatcher;
import activity.BaseActivity;
import adapter.FilterPredicate;
import binding.BindingRx;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.ValueFilter;
import com.mirotra.nq.R;
import consumers.LogErrorConsumer;
import consumers.ValueConsumer;
import errors.ErrorHandler;
import menu.OptionMenu;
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

/**
 * Every subscription made in initScope ends at Destroy.
 */
public final class MainPresenter extends app.lifecycle.ManagedComponent
{
    public final androidx.databinding.ObservableInt filterCount;
    public FilterPredicate listController;
    public final ActionDispatcher debouncer;
    public final androidx.databinding.ObservableInt selectedCount;
    public CharSequence subtitle;
    public CallbackAdapter sortListener;
    public ke.d0_2.g_2 sortOptions;
    public final androidx.databinding.ObservableInt sortModeState;
    public CharSequence title;
    public ViewPager pager;
    public final androidx.databinding.ObservableLong todayTimestamp;

    public boolean finishPending;

    public MainPresenter(final BaseActivity f) {
        super(f);
        this.selectedCount = new androidx.databinding.ObservableInt(0);
        this.filterCount = new androidx.databinding.ObservableInt(0);
        // Starts at the start of the current day.
        this.todayTimestamp = new androidx.databinding.ObservableLong(TimeUtil.startOfDay(System.currentTimeMillis()));
        this.sortListener = new CallbackAdapter(10, this);
        this.finishPending = false;
        this.debouncer = new ActionDispatcher(15, this.filterCount);
        this.sortModeState = new androidx.databinding.ObservableInt(0);
    }

    @Override
    public final void initScope() {
        super.initScope();
        this.listController = new FilterPredicate(this, this.selectedCount, this.filterCount, this.todayTimestamp);
        final io.reactivex.internal.operators.observable.ObservableFilter activityEvents = this.activity.events();
        // MainPagerFragment must be present, because get() fails on an empty result.
        final io.reactivex.internal.operators.observable.ObservableCreate pagerChanges = BindingRx.propertyChanges(302, (MainPagerFragment)this.findFirst(MainPagerFragment.class).get());
        final SelectFunction pagerSelector = new SelectFunction(18);
        final yd.b_2 combined = io.reactivex.Observable.g(activityEvents, new io.reactivex.internal.operators.observable.ObservableFilter<>(pagerChanges, pagerSelector), new SelectFunction(19));
        final ValueCastFunction toObject = new ValueCastFunction(0);
        final io.reactivex.Observable casted = new io.reactivex.internal.operators.observable.ObservableMap<>(combined, toObject);
        final io.reactivex.subjects.PublishSubject prefChanges = PrefChanges.INSTANCE.changes;
        // Activity events, pager property 302 changes and preference changes all refresh the list
        // on md.a_2.a().
        final io.reactivex.Observable refreshes = casted.mergeWith(new io.reactivex.internal.operators.observable.ObservableHide<>(prefChanges)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final LifecycleEvent destroy = LifecycleEvent.Destroy;
        ((com.uber.autodispose.ObservableSubscribeProxy)refreshes.as(this.untilState(destroy))).a(new MainActionConsumer(this, 1), new ErrorHandler(19));
        ((com.uber.autodispose.ObservableSubscribeProxy)BindingRx.values(this.filterCount).A(io.reactivex.Observable.just(0)).b(this.untilState(destroy))).a(new ValueConsumer(9, this), new LogErrorConsumer(21));
        // selectedCount, combined with todayTimestamp changes and seeded with 0, feeds
        // ResultConsumer kind 9.
        final io.reactivex.Observable selectedValues = BindingRx.values(this.selectedCount);
        final androidx.databinding.ObservableLong todayTimestamp = this.todayTimestamp;
        final EmitFunction todayEmitter = new EmitFunction(2, todayTimestamp);
        final io.reactivex.internal.operators.observable.ObservableCreate todayChanges = new io.reactivex.internal.operators.observable.ObservableCreate<>(todayEmitter);
        final MapFunction todayMapper = new MapFunction(10);
        ((com.uber.autodispose.ObservableSubscribeProxy)selectedValues.A(new io.reactivex.internal.operators.observable.ObservableMap<>(todayChanges, todayMapper)).A(io.reactivex.Observable.just(0)).b(this.untilState(destroy))).a(new ResultConsumer(9, this), new ErrorConsumer(16));
        final BaseActivity d = this.activity;
        // The option ids 0, 1 and 2 are the values setSortMode writes into filterCount.
        this.sortOptions = ke.o_2.c(new OptionMenu.Option(0, d.getText(R.string.overflow_btn_sort_by_count)), new OptionMenu.Option(1, d.getText(R.string.overflow_btn_sort_by_filtered_count)), new OptionMenu.Option(2, d.getText(R.string.overflow_btn_sort_by_name)));
        final io.reactivex.internal.operators.observable.ObservableCreate itemChanges = BindingRx.changes(this.listController.items);
        final ValueFilter itemFilter = new ValueFilter(12);
        final io.reactivex.internal.operators.observable.ObservableFilter filteredItems = new io.reactivex.internal.operators.observable.ObservableFilter<>(itemChanges, itemFilter);
        ((com.uber.autodispose.MaybeSubscribeProxy)new yd.k_2<>(filteredItems).c(this.untilState(destroy))).a(new MainActionConsumer(this, 0), new ErrorHandler(18));
        // Runs only after every subscription above exists.
        this.notifyChange();
    }

    @Override
    public final int getLayoutId() {
        return 13;
    }

    /**
     * Stores the mode id (0 count, 1 filtered count, 2 name) in filterCount, whose stream feeds
     * ValueConsumer kind 9.
     */
    public final void setSortMode(final int n) {
        this.filterCount.set(n);
        this.findFirst(FabMenuPresenter.class).ifPresent(new PresenterConsumer(3));
    }
}
