/*
 * Controls a timeline list's scroll bar and sort mode. The sortByPost flag is switched by setOpen
 * and persisted to IdStore. It decides whether scrollToTimestamp moves the list and which item the
 * sort menu shows checked. initScope builds the layout manager and adapter and subscribes to
 * scroll-tag, ScrollPosition and cached-setting streams, each tied to the Destroy lifecycle event.
 * The property ids SORT_TIME, PENDING_SCROLL and ON_STOP are notified whenever the mode,
 * scrollPending or settling changes, so bound views refresh.
 */
package app.chartdata;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.Caches;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

import java.util.stream.IntStream;

import java.util.concurrent.TimeUnit;

import app.animation.Tween;
import app.binding2.MappedObserverSubscription;
import app.binding2.Observables;
import app.callback.ActionDispatcher2;
import app.callback.ValueMapper;
import app.callback.ValueMapper;
import app.codec.StringCodec;
import app.consumers.ComponentConsumer;
import app.errors.LogErrorConsumer;
import app.events.EventTracker;
import app.events.SubjectRegistry;
import app.items.FadeScroller;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.lifecycle.ResetConsumer;
import app.lifecycle.StateConsumer;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.listeners.SettingsClickListener;
import androidx.appcompat.view.SupportMenuInflater;
import app.notification.IdStore;
import app.notification.PositionMapper;
import app.notification2.LongClickHandler;
import app.notify2.ContextTask;
import app.notify2.SpanUtils;
import app.timeline.DisplayConstants;
import app.timeline.NotificationFragment;
import app.view.BaseActivity;

public final class ScrollBarFragment extends ManagedComponent implements BaseActivity.BackStackItem, StatusTrendScreen {
    /**
     * Property ids passed to notifyProperty so data bindings re-read the sort, pending-scroll and
     * stop state.
     */
    private final static int SORT_TIME = 138;
    private final static int PENDING_SCROLL = 146;
    private final static int ON_STOP = 149;
    public ImageView thumb;
    public RecyclerView list;
    public FadeScroller scrollCallback;
    public DisplayConstants adapter;
    public AdvancedLinearLayoutManager layoutManager;
    /**
     * Compared against the requested target in scrollToTimestamp; an equal value skips scrolling.
     */
    public long lastScrollTime;
    public boolean sortByPost, settling = false, scrollPending = false;
    /**
     * Set at construction and again in initScope, so it reflects the last scope initialisation.
     */
    public long createdAt = System.currentTimeMillis();
    /**
     * dataFields is kept in step with adapter.selection in initScope; observedFlags is also
     * exposed as scrollBarMode.
     */
    public final androidx.databinding.ObservableInt dataFields = new androidx.databinding.ObservableInt(0);
    public final androidx.databinding.ObservableBoolean observedFlags = new androidx.databinding.ObservableBoolean();
    public TargetBinder sortListener = new TargetBinder(0, this);
    public RecyclerSetup scrollListener = new RecyclerSetup(0, this);
    public final SettingsClickListener clickListener = new SettingsClickListener(9, this);
    public final LongClickHandler longClickHandler = new LongClickHandler(2, this);

    /**
     * Does nothing unless sortByPost is set and the target differs from lastScrollTime. For
     * example, first visible item 10, lastScrollTime 100 and target 97 give an estimate of 13.
     * With 20 items that position is used; with 12 items it falls through to the adapter search.
     */
    public static void scrollToTimestamp(ScrollBarFragment fragment, ScrollPosition targetPosition) {
        final long target = targetPosition.timestamp;
        final boolean smooth = targetPosition.smooth;
        if (fragment.sortByPost && fragment.lastScrollTime != target) {
            // The estimate is kept as a long and counts as missing when it falls outside the adapter.
            long estimate = fragment.layoutManager.findFirstVisibleItemPosition() + (fragment.lastScrollTime - target);
            int pos = estimate < 0 || estimate >= fragment.adapter.getItemCount() ? -1 : (int) estimate;
            // A missing estimate falls back to searching the adapter for the first
            // NotificationFragment that TimeHourPredicate accepts.
            if (pos < 0) {
                // not found, find it then
                pos = IntStream.range(0, fragment.adapter.getItemCount())
                        .mapToObj(fragment.adapter::getSafeItem)
                        .filter(NotificationFragment.class::isInstance)
                        .map(NotificationFragment.class::cast)
                        .filter(new TimeHourPredicate(target))
                        .mapToInt(fragment.adapter::getItemPosition)
                        .findAny()
                        .orElse(-1);
            }
            // -1 means neither the estimate nor the search found a position, so the list stays
            // put. Smooth requests go through the FadeScroller animation, and the others jump
            // directly.
            if (pos != -1) {
                if (smooth) {
                    fragment.scrollCallback.animateScrollTo(pos);
                } else {
                    fragment.layoutManager.scrollToPosition(pos);
                }
            }
        }
    }

    public ScrollBarFragment(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void initScope() {
        super.initScope();
        // Refreshed here so createdAt marks this initialisation rather than object construction.
        createdAt = System.currentTimeMillis();
        // The layout manager and adapter are created here, so anything that reads them, such as
        // scrollToTimestamp, must not run before initScope.
        layoutManager = new AdvancedLinearLayoutManager();
        adapter = new DisplayConstants(this);
        // Scroll tags are filtered by TargetBinder(1) and mapped by ValueMapper(19), then merged
        // with a single one-second timer on the io scheduler. ScrollBarConsumer(1) therefore gets
        // one extra emission after a second even if no tag arrives.
        io.reactivex.internal.operators.observable.ObservableMap scrollTags = SubjectRegistry.getInstance().subject(RecyclerScreen.ScrollTag.class);
        io.reactivex.internal.operators.observable.ObservableFilter filteredTags = new io.reactivex.internal.operators.observable.ObservableFilter<>(scrollTags, new TargetBinder(1, this));
        io.reactivex.internal.operators.observable.ObservableMap mappedTags = new io.reactivex.internal.operators.observable.ObservableMap<>(filteredTags, new ValueMapper(19));
        io.reactivex.Maybe delay = io.reactivex.Maybe.timer(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Observable delayedTags = mappedTags.mergeWith(delay);
        ((com.uber.autodispose.ObservableSubscribeProxy) delayedTags.as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ScrollBarConsumer(1, this), new ScrollBarErrorHandler(4));

        // Scroll requests are throttled to at most one every 60 ms, keeping the latest, and
        // delivered on the Android main thread, where view changes must happen.
        io.reactivex.Observable positions = SubjectRegistry.getInstance().subject(ScrollPosition.class);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ((com.uber.autodispose.ObservableSubscribeProxy) positions.throttleLatest(60L, unit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ComponentConsumer(14, this), new LogErrorConsumer(26));

        Observables.observe(this, PENDING_SCROLL, observedFlags, null, new androidx.appcompat.widget.b1_2(8, this));

        BaseActivity activity = context;
        CacheFunctionUtil.Cache cache = Caches.shared;
        // The cached result of ContextTask for this activity, held in the shared memory cache
        // under an empty argument list, decides whether the extra state stream below is built.
        ContextTask task = new ContextTask(activity, 1);
        Object[] args = new Object[0];
        if ((Boolean) ((CacheFunctionUtil.MemoryCache) cache).get(task, args)) {
            findComponent(StatusTrendScreen.class).get();
            ValueMapper reader = new ValueMapper(2);
            // Changes to property 303 become an observable through ValueMapper(2) and pass three
            // filters. distinctUntilChanged drops repeats and throttleLatest limits them to one
            // every 180 ms before they reach ScrollBarConsumer(0).
            MappedObserverSubscription source = new MappedObserverSubscription(303, this, reader);
            io.reactivex.internal.operators.observable.ObservableCreate states = new io.reactivex.internal.operators.observable.ObservableCreate<>(source);
            io.reactivex.internal.operators.observable.ObservableFilter firstStep = new io.reactivex.internal.operators.observable.ObservableFilter<>(states, new TargetBinder(2, this));
            io.reactivex.internal.operators.observable.ObservableFilter secondStep = new io.reactivex.internal.operators.observable.ObservableFilter<>(firstStep, new RecyclerSetup(2, this));
            io.reactivex.internal.operators.observable.ObservableFilter thirdStep = new io.reactivex.internal.operators.observable.ObservableFilter<>(secondStep, new RecyclerSetup(1, this));
            ((com.uber.autodispose.ObservableSubscribeProxy) thirdStep.distinctUntilChanged().throttleLatest(180L, unit).as(untilState(LifecycleEvent.Destroy)))
                    .subscribe(new ScrollBarConsumer(0, this), new ScrollBarErrorHandler(3));
        }

        // A stored flag, defaulting to false, reopens the mode at start. sortByPost starts false,
        // so setOpen(true) passes its early return and runs all its side effects.
        if (IdStore.getStorage().getBoolean(StringCodec.decode(-12521690895710L), false)) {
            setOpen(true);
        }

        // keep the adapter selection and the data fields in sync
        androidx.databinding.ObservableInt selection = adapter.selection;
        androidx.databinding.ObservableInt fields = dataFields;
        // PositionMapper(2) is handed to the sync callback together with both observables.
        PositionMapper positionMapper = new PositionMapper(2);
        Observables.observe(selection, null, fields, null,
                new androidx.emoji2.text.f(3, fields, positionMapper, selection));
    }

    public final void showSortMenu(View v) {
        // The popup anchors on a view with id anchor inside v's parent when one exists; otherwise
        // it anchors on v itself and uses the PopupMenu_NoOffset style.
        View anchor = (View) v.getParent();
        View target = anchor.findViewById(R.id.anchor);
        // 气泡指向点
        View targetOrDefault = target != null ? target : v;
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(context, targetOrDefault, Gravity.NO_GRAVITY, 0,
                target != null ? R.style.PopupMenu : R.style.PopupMenu_NoOffset);
        new SupportMenuInflater(context).inflate(R.menu.main_tl_scroll_bar, popup.getMenu());

        Menu menu = popup.getMenu();
        // The title item gets a coloured, styled label, and the checked item reflects the current
        // sortByPost mode.
        MenuItem title = menu.findItem(R.id.title);

        CharSequence titleText = context.getText(R.string.label_sort_by);
        CharSequence finalTitle = SpanUtils.styledTitle(androidx.core.content.ContextCompat.getColor(context, R.color.light_blue_500), titleText);
        title.setTitle(finalTitle);
        menu.findItem(sortByPost ? R.id.sort_post : R.id.sort_dismiss).setChecked(true);

        // Item clicks are routed to ActionDispatcher2 with code 10 and this fragment.
        popup.setOnMenuItemClickListener(new ActionDispatcher2(10, this));
        popup.show();
    }

    @Override
    public final boolean isSticky() {
        // Closing the mode is a side effect of this query: each call runs setOpen(false) and
        // reports the item as not sticky.
        setOpen(false);
        return false;
    }

    public final void trackScrollBarClick() {
        // Marks a scroll as pending and notifies SORT_TIME, then records the click through
        // EventTracker around a one-second timer. The result goes to ActionConsumer(10), and the
        // subscription ends on Destroy.
        scrollPending = true;
        notifyProperty(SORT_TIME);
        io.reactivex.Maybe timer = io.reactivex.Maybe.timer(1L, TimeUnit.SECONDS);
        ((com.uber.autodispose.MaybeSubscribeProxy) io.reactivex.Maybe.wrap(EventTracker.trackCompletable(R.id.func_scroll_bar_item_click, this)
                .apply(timer))
                .as(untilEvent(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(10, this), new ErrorConsumer(16));
    }

    public final void setOpen(boolean isOpen) {
        // A call with the current value returns at once, so the tween, resets and storage write
        // happen only on a real change.
        if (sortByPost == isOpen) return;

        // StateConsumer(5) is applied to the RecyclerScreen, if present, before the tween starts;
        // opening also applies ResetConsumer(5).
        findFirst(RecyclerScreen.class).ifPresent(new StateConsumer(5));
        Tween tween = context.lifecycleHelper.defaultFactory.get(R.id.a_tl_scroll_open);
        tween.animateTo(isOpen ? 1f : 0f);

        if (isOpen) {
            // reset ui state
            findFirst(RecyclerScreen.class).ifPresent(new ResetConsumer(5));
        }
        // sortByPost is set before the notifications so bindings see the new mode, and either
        // direction clears the pending and settling state.
        sortByPost = isOpen;
        scrollPending = false;
        // 无论什么情况都结束
        settling = false;
        notifyProperties(SORT_TIME, ON_STOP, PENDING_SCROLL);

        boolean open = sortByPost;
        // The new mode is persisted to IdStore storage, from which initScope reads a stored flag
        // on start.
        IdStore.getStorage().putBoolean(StringCodec.decode(-12491626124638L), open);
    }

    @Override
    public final int measure(int index) {
        // Every index reports the same size, 1000.
        return 1000;
    }

    @Override
    public final void onStop() {
        // Stopping ends any settling state and notifies ON_STOP so bound views update.
        settling = false;
        notifyProperty(ON_STOP);
    }

    @Override
    public final int getLayoutId() {
        return 297;
    }

    /**
     * Request published on the SubjectRegistry subject that initScope subscribes to; smooth
     * chooses an animated scroll over a direct jump in scrollToTimestamp.
     */
    public static final class ScrollPosition {
        public final long timestamp;
        public final boolean smooth;

        public ScrollPosition(long timestamp, boolean smooth) {
            this.timestamp = timestamp;
            this.smooth = smooth;
        }
    }

    /** Names the history filter model reads: whether the list is sorted by post time (= observedFlags), and the sort button's click (= clickListener). */
    public final androidx.databinding.ObservableBoolean scrollBarMode = observedFlags;
    /**
     * Like scrollBarMode above, this alias is non-null because field initializers run in
     * declaration order and observedFlags and clickListener are declared earlier.
     */
    public final SettingsClickListener sortClickListener = clickListener;
}
