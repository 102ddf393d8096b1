/*
 * Adapter that turns tracked notification records into history list rows. createItemsSource loads
 * the tracker cache on a background scheduler and emits records. Each HistoryListSession maps a
 * record to a row type in fetchItem and passes the rows through the transformers its constructor
 * registers. These include a collapse step that folds longer runs behind a summary row and a
 * timeline step used only while no search is open. The session reads its search, status-bar and
 * scroll-bar components once, when it is built.
 */
package notification.history;

import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.callback.ActivityDispatcher;
import app.callback.FunctionDispatcher;
import callbacks.ItemFunction;
import app.callback.ItemPredicate;
import callbacks.SessionOperator;
import callbacks.SessionTransformer;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.TypeCastFunction;
import app.chartdata.TypeFilterPredicate;
import collections.MapUtils;
import collections.SetHolders;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.SwitchPredicate;
import com.tencent.mmkv.MMKV;
import app.notification3.ConditionPredicate;
import app.config.StatusEntry;
import factories.CollapsedItemFactory;
import app.notifications.CounterFactory;
import app.notifications.TaskFactory;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;
import app.lifecycle.ComponentHost;
import app.notification.NotificationTracker;
import app.notification.SettingsReader;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import app.billing2.BillingPrefs;
import prefs.PurchaseStatus;
import io.reactivex.ObservableSource;
import app.notification5.NotificationRecord;
import runtime.EncodedStrings;
import io.reactivex.internal.functions.Functions;
import schedulers.Mapper;
import strings.StringTable;
import io.reactivex.subjects.PublishSubject;
import timing.TimestampTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class NotificationHistoryLoader extends BindingListAdapter {

    public static final int DEFAULT_STATE = 0;

    public NotificationHistoryLoader(ComponentHost host) {
        super(host);
    }

    @Override
    public final ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
        // A new session is built on each call, so each one resolves its components and prompt
        // flags afresh.
        return new HistoryListSession();
    }

    @Override
    public final Observable<Object> createItemsSource() {
        // subscribeOn moves the cache load to Mapper.background. FunctionDispatcher 23 turns its
        // value into an Observable, ActivityDispatcher 28 flat-maps each emission, and the
        // CounterFactory counter is composed last.
        io.reactivex.Single source = NotificationTracker.INSTANCE.cache.load();
        FunctionDispatcher mapper = new FunctionDispatcher(23);
        return source.flatMapObservable(mapper)
                .subscribeOn(Mapper.background)
                .flatMap(new ActivityDispatcher(28))
                .compose(CounterFactory.createCounter());
    }

    public final class HistoryListSession extends BindingListAdapter.ItemFetcher {
        /**
         * These three components are fetched once when the session is built, and each get call
         * assumes the component is present in the host.
         */
        public final SearchPresenter preferences = (SearchPresenter) NotificationHistoryLoader.this.getComponent(SearchPresenter.class).get();
        public final RecyclerScreen statusBarStore = (RecyclerScreen) NotificationHistoryLoader.this.getComponent(RecyclerScreen.class).get();
        public final ScrollBarFragment historyStore = (ScrollBarFragment) NotificationHistoryLoader.this.getComponent(ScrollBarFragment.class).get();
        public Set<String> ignoredKeys = SetHolders.EmptySets.INSTANCE;

        public HistoryListSession() {
            super(NotificationHistoryLoader.this);
            int marker = SetHolders.marker;

            addListener(new HistoryTransformer(this, 0));
            addListener(new MergeTransformer());
            addListener(new SessionTransformer(this, 3));
            addListener(new TaskFactory(3, this));
            addListener(new HistoryTransformer(this, 1));
            addListener(new SessionOperator(this, 3));
            // One HistorySource per status-bar item group, numbered 0 to 2, all handed to a single
            // SourceMergeTransformer.
            HistorySource primarySource = new HistorySource(NotificationHistoryLoader.this, 0, statusBarStore.primaryItems);
            HistorySource secondarySource = new HistorySource(NotificationHistoryLoader.this, 1, statusBarStore.secondaryItems);
            HistorySource tertiarySource = new HistorySource(NotificationHistoryLoader.this, 2, statusBarStore.tertiaryItems);
            addListener(new SourceMergeTransformer(this, primarySource, secondarySource, tertiarySource));
            // This counter is shared by TimestampTransformer and the timeline step below, so both
            // work on the same timestamp within one session.
            AtomicLong timestamp = new AtomicLong();
            addListener(new TimestampTransformer(1, this, timestamp));
            addListener(new CollapseTransformer());
            addListener(new ObservableTransformer<BaseListItem, BaseListItem>() {
                public final TimelineTransformer timelineTransformer;

                {
                    // Built once per session, so every assembly of the timeline step reuses this
                    // one TimelineTransformer.
                    timelineTransformer = new TimelineTransformer(NotificationHistoryLoader.this, timestamp);
                }

                @Override
                public final ObservableSource<BaseListItem> apply(Observable<BaseListItem> upstream) {
                    // The timeline setting is read when the stream is assembled, not per item.
                    // While a search text or filter is present (fullyOpen) the list shows only the
                    // matches, without the header.
                    return !HistoryListSession.this.preferences.fullyOpen.get() ? upstream.compose(timelineTransformer) : upstream;
                }
            });
            MMKV mmkv = BillingPrefs.prefs.mmkv;
            // The prompt flags are stored as JSON in the billing MMKV store under an encoded key.
            String key = EncodedStrings.decode(-2576182677865L);
            ParallaxEffectItem itemInsert;
            StatusEntry.PromptFlags entry = (StatusEntry.PromptFlags) JsonSerializer.fromJson(
                    StatusEntry.PromptFlags.class, mmkv.getString(key, null));
            // A missing stored value falls back to a default PromptFlags, so entry is never null
            // below.
            if (entry == null) {
                entry = new StatusEntry.PromptFlags();
            }
            boolean shouldShowRate = entry.showRate;
            // Both prompts are switched off.
            boolean noRateRecord = false
                    && !SettingsReader.getPrefs().contains(StringTable.lookup(-10116509209950L));
            boolean shouldShowParallax = entry.showPurchaseParallax;
            boolean availablePurchase = false
                    && !PurchaseStatus.instance.canRetry(0L);
            // Both conditions start with false, so && never runs the settings or PurchaseStatus
            // lookups and itemInsert stays null. If both were enabled, the purchase item would win
            // over the rate item.
            if (availablePurchase) {
                itemInsert = new ParallaxPurchaseItem(NotificationHistoryLoader.this);
            } else if (noRateRecord) {
                itemInsert = new ParallaxRateItem(NotificationHistoryLoader.this);
            } else {
                itemInsert = null;
            }
            if (itemInsert != null) {
                addListener(new InsertItemTransformer(this, itemInsert));
            }
        }

        public static boolean isNotInList(List<BaseListItem> items, NotificationHistoryItem item) {
            // True when no element duplicates item. noneMatch stops at the first duplicate, and
            // that element is the only one given item's app UID.
            return items.stream().noneMatch(new NotificationFilter(item, 1));
        }

        public static List<NotificationHistoryItem> filterVisibleItems(List<BaseListItem> items) {
            // Keeps only NotificationHistoryItem rows and then filters them against beta. beta
            // must be fully collected first, because ItemPredicate 11 receives the whole list.
            List<NotificationHistoryItem> alphaItems = (List<NotificationHistoryItem>) items.stream()
                    .filter(new TypeFilterPredicate(NotificationHistoryItem.class, 1))
                    .map(new TypeCastFunction(NotificationHistoryItem.class, 1))
                    .collect(Collectors.toList());
            List<NotificationHistoryItem> beta = (List<NotificationHistoryItem>) alphaItems.stream()
                    .filter(new SwitchPredicate(13))
                    .collect(Collectors.toList());
            return (List<NotificationHistoryItem>) alphaItems.stream()
                    .filter(new ItemPredicate(11, beta))
                    .filter(new ConditionPredicate(17))
                    .collect(Collectors.toList());
        }

        /**
         * Observable.sorted buffers every upstream item and emits only after upstream completes,
         * so this step adds nothing to the list until the whole batch has arrived.
         */
        public static Observable sortByTime(HistoryListSession session, Observable upstream) {
            // Sorts by the session's time key, newest first.
            // The timeline shows the newest first: its header (the latest time) on top, and the
            // scroll bar's jump to an older time moves down the list.
            return upstream.sorted(new ItemTimeKey(session));
        }

        @Override
        public final BaseListItem fetchItem(Object obj) {
            NotificationRecord record = (NotificationRecord) obj;
            // Below API 31 every record becomes a plain row, whatever its type.
            if (BuildUtil.isBelowSdk(31)) {
                return new NotificationHistoryItem(NotificationHistoryLoader.this, record);
            }

            // The media test runs first, so a type matching both 1 and 1024 becomes a media row.
            if (IntArrayUtils.containsFlags(new int[]{1}, record.type)) {
                return new MediaNotificationItem(NotificationHistoryLoader.this, record);
            } else if (IntArrayUtils.containsFlags(new int[]{1024}, record.type)) {
                return new PictureNotificationItem(NotificationHistoryLoader.this, record);
            } else {
                return new NotificationHistoryItem(NotificationHistoryLoader.this, record);
            }
        }

        // Buffers items per batch and folds them behind a collapsed summary item.
        public final class CollapseTransformer implements ObservableTransformer<BaseListItem, BaseListItem> {
            /**
             * Summary rows keyed by the first buffered item's notification key. They outlive each
             * flush, so a summary keeps its loading state from one batch to the next.
             */
            public final HashMap collapsedItems = new HashMap<>();
            /**
             * Items waiting for the next flushPending call, which copies the list and then clears
             * it.
             */
            public final ArrayList pendingItems = new ArrayList<>();

            @Override
            public final ObservableSource<BaseListItem> apply(Observable<BaseListItem> upstream) {
                // A fresh subject per assembly carries the flushed list. The merged stream
                // completes only after both the mapped upstream and this subject have completed.
                PublishSubject subject = PublishSubject.create();
                HistoryListSession session = HistoryListSession.this;
                // A grouping level of 10 or more turns collapsing off entirely.
                // The level is the search's progress: 10 while a search text or filter is present.
                if (session.preferences.progress.get() >= 10.0F) {
                    return upstream;
                }
                // ItemFunction 21 must return Lists, because MappingOperator 0 below casts every
                // merged element to List before flattening it.
                Observable subscribed = upstream.subscribeOn(NotificationHistoryLoader.this.scheduler);
                ItemFunction bufferItems = new ItemFunction(21, this);
                ObservableMap mapped = new ObservableMap<>(subscribed, bufferItems);
                EmitRunnable emitPending = new EmitRunnable(this, subject);
                io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
                // The fourth argument is the onComplete action, so EmitRunnable flushes the buffer
                // once upstream completes. Errors pass through with no extra handling.
                return new ObservableDoOnEach<>(mapped, emptyConsumer, emptyConsumer, emitPending, Functions.EMPTY_ACTION)
                        .mergeWith(subject)
                        .flatMap(new MappingOperator(0));
            }

            // With more than two buffered items, appends the summary item and keeps only the first unless it is expanded.
            public final List<BaseListItem> flushPending() {
                // Works on a copy so the buffer can be cleared at once. A buffer of zero to two
                // items is returned as it is, with no summary.
                ArrayList list = new ArrayList<>(pendingItems);
                List result = list;
                pendingItems.clear();
                int size = list.size();
                if (size > 2) {
                    NotificationHistoryItem first = (NotificationHistoryItem) list.get(0);
                    MoreNotificationsItem collapsed = (MoreNotificationsItem) MapUtils.getOrPut(collapsedItems, first.notification.key,
                            new CollapsedItemFactory(1, this, first));
                    if (!collapsed.loading) {
                        // subList is a view of the copy, so the summary added below goes into that
                        // view. For example, 5 buffered items with loading false give the first
                        // item plus the summary.
                        result = list.subList(0, 1);
                    }
                    // Counts the buffered items beyond the first: 5 buffered items give a
                    // loadedCount of 4.
                    collapsed.loadedCount = size + 1 - 2;
                    collapsed.notifyPropertyChanged(56);
                    result.add(collapsed);
                }
                return result;
            }
        }

        /**
         * The list step of MergeTransformer (com.mirotra.base.util.ConfigDispatcher kind 28):
         * filterVisibleItems.
         */
        public static List visibleItems(List items) {
            return filterVisibleItems(items);
        }

        /** The search presenter under the name HistoryTransformer reads (the same as preferences). */
        public final SearchPresenter searchPresenter = preferences;

        public final android.content.Context getContext() {
            return NotificationHistoryLoader.this.getContext();
        }
    }
}
