/*
 * Presents the notification history timeline in a RecyclerView. initScope wires the list: adapter,
 * layout manager, fade scroller, swipe helper, and scroll and touch listeners. Those listeners
 * track user scrolling and publish the first visible history item's post time as a
 * ScrollBarFragment.ScrollPosition on the default SubjectRegistry. onResume merges ten change
 * sources into one stream throttled to 500 ms and disposed at Stop. Three BooleanObserverHost flag
 * holders are built in the constructor and exposed again under the primary, secondary and tertiary
 * names, and deleteItem snoozes a notification on the io scheduler.
 */
package app.chartdata;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.Tween;
import app.binding.ComponentAction;
import app.binding2.Observables;
import app.callback.ActivityDispatcher;
import app.callback.ArrayFactory;
import app.callback.CallbackConsumer;
import app.callback.CallbackDispatcher;
import app.callback.FunctionDispatcher;
import app.codec.AppUtils;
import app.dnd.MuteConsumer;
import app.events.SubjectRegistry;
import app.flow.BooleanObserverHost;
import app.branovel.ActionDispatcher;
import app.items.FadeScroller;
import app.items.MaxEdgeChildChooserSimple;
import app.items.MultiFunction;
import app.items.RecyclerLayoutManagerFactory;
import app.items.ScrollStateTracker;
import app.items.VisibleItemsTracker;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.model.ContentBinder;
import app.lormevia.RuleIdMapper;
import app.notification.NotificationTracker;
import app.notification.PackageListStore;
import app.notifications.NotificationSnoozer;
import app.ui.ActionConsumer;
import app.ui.BaseListItem;
import app.ui.SwipeTouchCallback;
import app.ui.binding.MainBinding;
import app.util.DrawableHelper;
import app.view.BaseActivity;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.base.util.DispatchConsumer;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import listeners.RecyclerTouchAdapter;
import notification.history.NotificationHistoryItem;
import notification.history.NotificationHistoryLoader;
import notification.history.NotificationItem;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RecyclerScreen
        extends ManagedComponent
        implements BaseActivity.BackStackItem {

    /**
     * Static, so one subject serves every instance. Any value posted here reaches, as source 9,
     * the reload stream of each screen that is between onResume and Stop.
     */
    public static final io.reactivex.subjects.PublishSubject<Object> eventSubject = io.reactivex.subjects.PublishSubject.create();
    public final HashSet<NotificationHistoryItem> selectedItems;
    public final BooleanObserverHost stateCache;
    public final BooleanObserverHost headerCache;
    public NotificationHistoryLoader adapter;
    public AdvancedLinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public FadeScroller scrollHelper;
    public boolean pendingSelect;
    public SwipeInfo[] sections;
    public ContentBinder drawerHost;
    /**
     * True from the first intercepted touch until the list settles to idle. Only while it is true
     * does onScrolled publish positions, so scrolls started by animateScrollTo without a touch
     * publish nothing there.
     */
    public boolean userScrolling;

    public final BooleanObserverHost countCache;
    public boolean autoScrollEnabled;
    public int pendingCount;

    /**
     * Each flag holder pairs two dispatcher kinds. The three alias fields are assigned afterwards
     * and point at these same objects.
     */
    public RecyclerScreen(BaseActivity mainBinding) {
        super(mainBinding);
        this.selectedItems = new HashSet<>();
        this.headerCache =
                new BooleanObserverHost(
                        new ConfigDispatcher(18),
                        new FunctionDispatcher(14)
                );
        this.stateCache =
                new BooleanObserverHost(
                        new ActivityDispatcher(17),
                        new CallbackDispatcher(22)
                );
        this.countCache =
                new BooleanObserverHost(
                        new ConfigDispatcher(19),
                        new FunctionDispatcher(15)
                );
        this.userScrolling = false;
        this.autoScrollEnabled = true;
        this.pendingCount = 0;
        this.primaryItems = this.headerCache;
        this.secondaryItems = this.stateCache;
        this.tertiaryItems = this.countCache;
    }

    /**
     * itemId is compared with postTime. The method first takes the first visible position and
     * steps forward past rows that are not history items; if that row's postTime equals itemId, it
     * returns true without scrolling. Otherwise it scans every adapter position for a
     * NotificationItem that ItemIdPredicate accepts, animates to its index and returns true, or
     * returns false when nothing matches.
     */
    public final boolean scrollToItemWithId(long itemId) {
        AdvancedLinearLayoutManager firstVisiblePosition = this.layoutManager;
        Objects.requireNonNull(firstVisiblePosition);
        int firstPos = firstVisiblePosition.findEdgePosition(new MaxEdgeChildChooserSimple());
        // Stays 0 when no history row follows the visible one, so an itemId of 0 then counts as
        // already shown.
        long firstId = 0;
        BaseListItem firstItem;
        // The loop's only exits are getItem giving a history item or null, so it relies on null
        // past the last row.
        for (; ; firstPos++) {
            firstItem = this.adapter.getItem(firstPos);
            if (firstItem == null || firstItem instanceof NotificationHistoryItem) {
                break;
            }
        }
        if (firstItem != null) {
            firstId = ((NotificationHistoryItem) firstItem).postTime;
        }
        // Example: with a header at 4 and a history item at 5 whose postTime is 9000, first
        // visible position 4 and itemId 9000 return true at once.
        if (firstId == itemId)
            return true;
        IntStream stream = IntStream.range(0, this.adapter.getItemCount());
        NotificationHistoryLoader adapter = this.adapter;
        Objects.requireNonNull(adapter);
        RuleIdMapper fn = new RuleIdMapper(2, adapter);
        Stream mappedStream = stream.mapToObj(fn)
                .filter(new TypeFilterPredicate(NotificationItem.class, 0))
                .map(new TypeCastFunction(NotificationItem.class, 0))
                .filter(new ItemIdPredicate(itemId))
                .map(new app.lifecycle.TypeCastFunction(BaseListItem.class, 2));
        NotificationHistoryLoader adapter2 = this.adapter;
        Objects.requireNonNull(adapter2);
        // IndexOfFunction turns each match back into its adapter position, and any one match is
        // taken, with -1 standing for none.
        int idx = mappedStream
                .mapToInt(new IndexOfFunction(adapter2))
                .findAny()
                .orElse(-1);
        if (idx == -1) {
            return false;
        }
        this.scrollHelper.animateScrollTo(idx);
        return true;
    }

    /**
     * Scrolls back to the top and publishes the post time of the first history row from position
     * 0. It sends the ScrollPosition flag false, unlike the true that user drags send from
     * onScrolled. It always returns false.
     */
    @Override
    public final boolean isSticky() {
        this.scrollHelper.animateScrollTo(0);
        SubjectRegistry subject = SubjectRegistry.getDefault();
        // Starts at 0 rather than at the visible edge because the list is being sent to the top;
        // ts stays 0 if no history row exists.
        int pos = 0;
        BaseListItem item;
        while (true) {
            item = this.adapter.getItem(pos);
            if (item == null || item instanceof NotificationHistoryItem) {
                break;
            }
            pos++;
        }
        long ts = 0L;
        if (item != null) {
            ts = ((NotificationHistoryItem) item).postTime;
        }
        ScrollBarFragment.ScrollPosition scrollPosition = new ScrollBarFragment.ScrollPosition(ts, false);
        subject.subject.onNext(scrollPosition);
        return false;
    }

    /**
     * Adds a fixed 100 to the given bottom padding; for example, 24 becomes 124.
     */
    @Override
    public final int measure(int paddingBottom) {
        return paddingBottom + 100;
    }

    @Override
    public final int getLayoutId() {
        return 362;
    }

    /**
     * Must run after super.initScope. The fields set here (recyclerView, adapter, layoutManager,
     * scrollHelper, drawerHost) are read later by scrollToItemWithId, isSticky and the listeners,
     * and scrollToItemWithId throws on a null layoutManager.
     */
    @Override
    public final void initScope() {
        super.initScope();

        this.recyclerView = getBindingAs(MainBinding.class).drawerBinding.recyclerView;
        ImageView fadeView = getBindingAs(MainBinding.class).drawerBinding.fadeView;

        // animateScrollTo in scrollToItemWithId and isSticky is called on this scroller, which
        // works on the list and the fade image.
        FadeScroller scroller = new FadeScroller(recyclerView, fadeView,
                15,
                new RecyclerLayoutManagerFactory(recyclerView));
        this.scrollHelper = scroller;
        NotificationHistoryLoader adapter = new NotificationHistoryLoader(this);
        this.adapter = adapter;
        AdvancedLinearLayoutManager layoutManager = new AdvancedLinearLayoutManager();
        this.layoutManager = layoutManager;
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        // Attach the swipe helper to the list, detaching it from any previous one first.
        androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper =
                new androidx.recyclerview.widget.ItemTouchHelper(new SwipeTouchCallback());
        itemTouchHelper.attachToRecyclerView(this.recyclerView);

        this.drawerHost = context.lifecycleHelper;
        // Looked up once with get() and captured by onScrollFraction below.
        SearchPresenter seachViewModel = (SearchPresenter) findFirst(SearchPresenter.class).get();
        recyclerView.addOnScrollListener(new ScrollStateTracker() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                RecyclerScreen.this.sendMessage(298);
                if (i == 0) {
                    RecyclerScreen.this.userScrolling = false;
                    RecyclerScreen.this.sendMessage(149);
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                // Finds the first visible row, skips ahead to the first history row and posts its
                // postTime (0 if there is none) with the flag true.
                if (RecyclerScreen.this.userScrolling) {
                    SubjectRegistry subject = SubjectRegistry.getDefault();
                    AdvancedLinearLayoutManager layoutManager2 = RecyclerScreen.this.layoutManager;
                    int firstPos = layoutManager2.findEdgePosition(new MaxEdgeChildChooserSimple());
                    BaseListItem baseListItem2;
                    while (true) {
                        baseListItem2 = RecyclerScreen.this.adapter.getItem(firstPos);
                        if (baseListItem2 == null || baseListItem2 instanceof NotificationHistoryItem) {
                            break;
                        }
                        firstPos++;
                    }
                    long ts = 0L;
                    if (baseListItem2 != null) {
                        ts = ((NotificationHistoryItem) baseListItem2).postTime;
                    }
                    ScrollBarFragment.ScrollPosition scrollPosition = new ScrollBarFragment.ScrollPosition(ts, true);
                    subject.subject.onNext(scrollPosition);
                }
            }

            @Override
            public final void onScrollFraction(float f) {
                // While the search panel is not fully open, the top padding tween runs opposite to
                // the fraction: f 0.25 gives progress 0.75, and f 1 gives 0.
                if (!seachViewModel.fullyOpen.get()) {
                    Tween top = (Tween) RecyclerScreen.this.drawerHost.defaultFactory.get(R.id.a_tl_top_padding_scroll);
                    top.setProgress(1.0f - f);
                }
            }
        });
        // 40 dp converted to pixels for this screen's context; this anonymous tracker declares its
        // own field next to SwipeHandler's.
        VisibleItemsTracker visibleTracker = new SwipeHandler(recyclerView) {
            public int threshold = AppUtils.dpToPx(RecyclerScreen.this.context, 40.0f);

            // Overridden with an empty body, so a state change does nothing in this tracker.
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView2, int i) {

            }

            @Override
            public final boolean isItemVisible(int i) {
                BaseListItem baseListItem = RecyclerScreen.this.adapter.getItem(i);
                if (baseListItem instanceof NotificationHistoryItem) {
                    NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) baseListItem;
                    return !notificationHistoryItem.showDivider;
                }
                return false;
            }

            @Override
            public final void onVisibleItemsChanged(List<VisibleItemsTracker.VisibleItem> visibleItems) {
                // Each visible item is mapped through MultiFunction kind 8 with this tracker into
                // the SwipeInfo array kept in sections, and 273 is sent after the array is stored.
                RecyclerScreen.this.sections = (SwipeInfo[]) androidx.appcompat.widget.t0_2.i(25,
                        visibleItems.stream().map(new MultiFunction(8, this))).toArray(new ArrayFactory(13));
                RecyclerScreen.this.sendMessage(273);
            }
        };
        // The same tracker is also handed to DispatchConsumer kind 2 below, which receives
        // emissions of Observables.mapToObservable(137, ...) until Destroy.
        recyclerView.addOnScrollListener(visibleTracker);
        recyclerView.addOnScrollListener(new ScrollStateTracker() {
            @Override
            public final void onTrackingStateChanged(int newState) {
                // State 4099 adds this screen to the activity's items and switches to low-profile
                // UI. Any other state removes it and ANDs the system UI visibility with -2, which
                // clears only bit 0, View.SYSTEM_UI_FLAG_LOW_PROFILE; for example, 0x0701 becomes
                // 0x0700.
                if (newState == 4099) {
                    RecyclerScreen.this.context.addItem(RecyclerScreen.this);
                    AppUtils.setLowProfileUi(RecyclerScreen.this.context);
                    return;
                }
                RecyclerScreen.this.context.removeItem(RecyclerScreen.this);
                View decor = AppUtils.getActivity(RecyclerScreen.this.context).getWindow().getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & (-2));
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerTouchAdapter() {
            @Override
            public final boolean onInterceptTouchEvent(RecyclerView recyclerView2, MotionEvent e) {
                // Any touch that reaches the list marks scrolling as user-driven; returning false
                // leaves the gesture to the list itself.
                RecyclerScreen.this.userScrolling = true;
                RecyclerScreen.this.sendMessage(149);
                return false;
            }
        });
        ((com.uber.autodispose.ObservableSubscribeProxy)
                Observables.mapToObservable(
                        137,
                        this.context.lifecycleHelper).as(
                                bindUntilEvent(LifecycleEvent.Destroy))
                            ).subscribe(
                                    new DispatchConsumer(
                                            2,
                                            this,
                                            visibleTracker),
                                            new CallbackConsumer(21)
                                        );
        // The adapter's item and state subjects are watched under message ids 151 and 166, each
        // with a runnable bound to this screen.
        Observables.observeWithRunnable(
                this.adapter.itemsSubject,
                null,
                this,
                151,
                new androidx.compose.ui.platform.q_2(
                        7,
                        this)
        );
        Observables.observeWithRunnable(
                this.adapter.stateSubject,
                null,
                this,
                166,
                new androidx.activity.b_2(
                        6,
                        this)
        );
    }

    /**
     * Looks up MuteStatusPage, SearchPresenter, NotificationFilterViewModel and ScrollBarFragment,
     * calling get() on each without a presence check, then builds the ten-source reload stream.
     */
    @Override
    public final void onResume() {
        MuteStatusPage muteStatusPage =
                (MuteStatusPage) findComponent(
                        MuteStatusPage.class).get();
        SearchPresenter searchPresenter =
                (SearchPresenter) findComponent(
                        SearchPresenter.class).get();
        NotificationFilterViewModel ruleListFragment =
                (NotificationFilterViewModel) findComponent(
                        NotificationFilterViewModel.class).get();
        ScrollBarFragment scrollToNotificationFragment =
                (ScrollBarFragment) findComponent(
                        ScrollBarFragment.class).get();
        io.reactivex.ObservableSource[] sources = new io.reactivex.ObservableSource[10];
        // Source 0 emits once on subscription, so a reload runs right after every resume instead
        // of waiting for a change.
        sources[0] = io.reactivex.Observable.just(0);
        // Source 1 carries notification cache changes, at most one per second and the latest in
        // each window. They pass only when ActionDispatcher kind 18, holding the search presenter,
        // accepts them.
        sources[1] = new io.reactivex.internal.operators.observable.ObservableFilter<>(
                new io.reactivex.internal.operators.observable.ObservableHide<>(NotificationTracker.INSTANCE.cache.subject).throttleLatest(
                        1L,
                        TimeUnit.SECONDS),
                new ActionDispatcher(
                        18,
                        searchPresenter));
        // Mute id changes (336) are merged with the search presenter's input values.
        io.reactivex.Observable mutedIdChanges =
                muteStatusPage.idsObservable(336).cast(
                        Object.class).mergeWith(
                                Observables.mapToValues(
                                        searchPresenter.inputRegistry));
        io.reactivex.Observable filterChanges = io.reactivex.Observable.fromArray(new io.reactivex.ObservableSource[]{
                DrawableHelper.toObservable(
                        ruleListFragment.selectedUids),
                DrawableHelper.toObservable(
                        ruleListFragment.selectedRules),
                Observables.mapToOptional(
                        ruleListFragment.actionFilter.observable),
                Observables.mapToOptional(
                        ruleListFragment.typeFilter.observable)
        });
        io.reactivex.functions.Function identityMapper = io.reactivex.internal.functions.Functions.identity();
        int bufferSize = io.reactivex.Flowable.bufferSize();
        // maxConcurrency 4 gives one slot to each of the four filter sources, so all stay
        // subscribed together.
        io.reactivex.Observable mergedFilters = filterChanges.flatMap(identityMapper, false, 4, bufferSize);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Source 2 runs ComponentAction kind 14 as a side effect on every mute, search or filter
        // change before that change joins the merge.
        sources[2] = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(
                mutedIdChanges.mergeWith(mergedFilters),
                new ComponentAction(
                        14,
                        this),
                emptyConsumer,
                emptyAction, emptyAction);
        // Sources 3 to 5 are the three section flag holders, so toggling any section reloads the
        // list.
        sources[3] = Observables.mapToList(
                this.headerCache);
        sources[4] = Observables.mapToList(
                this.stateCache);
        sources[5] = Observables.mapToList(
                this.countCache);
        // Sources 6 to 9 are this screen's ids 177 and 338, package list changes, the scroll bar
        // fragment's observable 146 and the shared eventSubject.
        sources[6] = idsObservable(
                177,
                338);
        sources[7] = new io.reactivex.internal.operators.observable.ObservableHide<>(PackageListStore.INSTANCE.changes);
        sources[8] = Observables.mapToObservable(
                146,
                scrollToNotificationFragment);
        sources[9] = new io.reactivex.internal.operators.observable.ObservableHide<>(RecyclerScreen.eventSubject);
        io.reactivex.Observable merge = io.reactivex.Observable.fromArray(sources);
        // maxConcurrency 10 equals the array length, so every source is subscribed at once.
        // throttleLatest(500 ms) passes the first value of a burst immediately and the latest one
        // when the window closes, so five changes within 100 ms give two reloads. Each passing
        // value goes first to ErrorConsumer kind 1 and then, on the main thread, to ActionConsumer
        // kind 13 until Stop.
        io.reactivex.Observable sampled = merge.flatMap(
                identityMapper, false,
                10,
                bufferSize).throttleLatest(
                        500L,
                        TimeUnit.MILLISECONDS);
        ((com.uber.autodispose.ObservableSubscribeProxy)
                new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(
                        sampled,
                        new ErrorConsumer(
                                1),
                        emptyConsumer,
                        emptyAction, emptyAction).observeOn(
                                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(
                                        bindUntilEvent(
                                                LifecycleEvent.Stop))
        ).subscribe(
                new ActionConsumer(
                        13,
                        this),
                        new app.flow.ErrorConsumer(
                                25)
        );
    }

    /**
     * Snoozes the item's notification by key on the io scheduler, disposed at Destroy. The key and
     * activity are read before subscribing. MuteConsumer kind 1 gets the key and item on success,
     * and ConnectErrorHandler gets the item and activity on failure.
     */
    public final void deleteItem(NotificationHistoryItem item) {
        final String notificationKey = item.notification.key;
        final BaseActivity sourceActivity = this.context;
        ((com.uber.autodispose.SingleSubscribeProxy) NotificationSnoozer.snoozeWithResult(
                sourceActivity,
                notificationKey
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).as(this.untilState(LifecycleEvent.Destroy)))
                .subscribe(
                        new MuteConsumer(
                                1,
                                this,
                                notificationKey,
                                item
                        ),
                        new ConnectErrorHandler(
                                this,
                                item,
                                sourceActivity
                        )
                );
    }

    /**
     * Marker type; TargetBinder kind 1 casts the values it tests to it.
     */
    public static final class ScrollTag { }

    /**
     * Posted on the default SubjectRegistry (ErrorConsumer kind 1) to ask for a reload of the
     * timeline.
     */
    public static final class RefreshEvent { }

    /**
     * One entry per tracked visible row, built by MultiFunction kind 8 in onVisibleItemsChanged,
     * holding the history item and its float offset.
     */
    public static final class SwipeInfo {
        public NotificationHistoryItem item;
        public float offset;
    }
    /**
     * The list's visible-items tracker (the anonymous one in initScope): MultiFunction kind 8 reads
     * its screen and its swipe threshold.
     */
    public class SwipeHandler extends VisibleItemsTracker {
        public final RecyclerScreen outer = RecyclerScreen.this;
        /**
         * 40 dp converted to pixels for this screen's context.
         */
        public int threshold = AppUtils.dpToPx(RecyclerScreen.this.context, 40.0f);

        public SwipeHandler(RecyclerView recyclerView) {
            super(recyclerView);
        }
    }

    /**
     * The names NotificationHistoryLoader's session reads the timeline's three sections by
     * (HistorySource 0, 1, 2: on going, dismissed, history): whether each is expanded, the stored
     * flags headerCache, stateCache and countCache (a change reloads the list, onResume).
     */
    public BooleanObserverHost primaryItems, secondaryItems, tertiaryItems;
}
