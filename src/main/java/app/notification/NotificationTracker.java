/*
 * Tracks posted notifications as NotificationRecord objects. PostedNotifications.postNotification
 * builds a record from a StatusBarNotification and its ranking, starting from any record stored
 * under the same key. It then updates NotificationRuleStore's history, may pass the record to
 * RecentRuleStore, and saves it as JSON in primaryStore, with the raw extras in secondaryStore.
 * saveRecord broadcasts that JSON inside the app package; in the main process each
 * NotificationCache, the listener included, receives it, clears the shared cached list and reloads
 * it through observeRecords.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.appcompat.widget.t0_2;
import androidx.core.content.ContextCompat;

import app.binding.PayCodes;
import app.binding.ThrowableConsumer;
import app.callback.ArrayFactory;
import app.callback.CallbackConsumer;
import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher2;
import app.chips.IndexConsumer;
import app.codec.AppUtils;
import app.events.DelayedActions;
import app.events.EventTracker;
import app.extras.ExtrasConverter;
import filter.NotificationFilters;
import app.branovel.ActionDispatcher;
import app.lifecycle.ActionConsumer2;
import app.locale.NotificationUtils;
import app.notification3.ConditionPredicate;
import app.notification5.RuleMatch;
import app.notification5.NotificationRecord;
import app.notify.hint.ActionIntSelector;
import app.notify2.FunctionAdapter;
import app.notify2.MappingFunction;
import app.notify2.NotificationFilter;
import app.pkg.PackageUser;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.startup.MainApplication;
import java.util.Objects;
import app.util2.NotificationRankings;
import app.view.App;
import app.view.SwitchFunction;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.DispatchConsumer;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public enum NotificationTracker {
    INSTANCE;
    /**
     * Sorting ascending on the negated postTime puts the latest post first.
     */
    public static final Comparator<NotificationRecord> postTimeComparator = Comparator.comparingLong(new PostTimeKeyExtractor());
    /**
     * Shared handle for the func_nh_provider id; observeRecords loads through it and the receiver
     * clears that same id before reloading.
     */
    public static final CacheFunctionUtil.CacheHandle cacheKey = CacheFunctionUtil.get(R.id.func_nh_provider);
    /**
     * Maps a notification key to its record serialised as JSON; saveRecord writes it and
     * loadRecord reads it.
     */
    public MmkvSharedPreferences primaryStore;
    /**
     * Maps a notification key to the parcelable form of that notification's extras, written by
     * postNotification.
     */
    public MmkvSharedPreferences secondaryStore;
    public NotificationCache cache;
    public PostedNotifications listener;

    NotificationTracker() {
        MmkvPreferenceManager manager = MmkvPreferenceManager.INSTANCE;
        primaryStore = manager.getPreferences("#fewp2");
        secondaryStore = manager.getPreferences("9Jk_pC2");
        // The listener is itself a NotificationCache, so in the main process construction
        // registers two receivers for the same action.
        cache = new NotificationCache();
        listener = new PostedNotifications();
    }

    public final NotificationCache getCache() {
        return cache;
    }

    public final PostedNotifications getListener() {
        return listener;
    }

    public class NotificationCache {
        public Map<String, NotificationRecord> byKey;
        /**
         * updates, subject and changes are one PublishSubject under three names, so an emission on
         * any reaches subscribers of all three.
         */
        public final io.reactivex.subjects.PublishSubject<NotificationRecord> updates;

        /** Other classes' names for updates (RecyclerScreen, NotificationDetailPresenter). */
        public final io.reactivex.subjects.PublishSubject<NotificationRecord> subject;
        public final io.reactivex.subjects.PublishSubject<NotificationRecord> changes;

        public NotificationCache() {
            updates = io.reactivex.subjects.PublishSubject.create();
            subject = updates;
            changes = updates;
            // Only the main process listens for saved records; other processes only save and send.
            if (AppUtils.isMainProcess()) {
                int initState = MainApplication.UNSET_PROCESS;
                ((MainApplication) App.instance).registerReceiver(new BroadcastReceiver() {
                    public static final int version = 0;

                    @Override
                    public final void onReceive(Context context, Intent intent) {
                        // The extra has the same name as the action; saveRecord puts the
                        // serialised record there.
                        String json = intent.getStringExtra("23zw#kG");
                        if (json == null) {
                            return;
                        }
                        // JSON that fails to parse gives null and the broadcast is dropped.
                        NotificationRecord record = (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, json);
                        if (record == null) {
                            return;
                        }
                        // Clear the cached record list and dispatch the received record.
                        CacheFunctionUtil.clear(R.id.func_nh_provider);
                        // The reload runs on the io scheduler; after it succeeds, DispatchConsumer
                        // is given this cache and the received record.
                        io.reactivex.Single observable = observeRecords().subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        DispatchConsumer consumer = new DispatchConsumer(1, NotificationCache.this, record);
                        ((com.uber.autodispose.SingleSubscribeProxy) observable.doAfterSuccess(consumer).as(EventTracker.defaultSingle())).subscribe(new CallbackConsumer(10), new ThrowableConsumer(16));
                    }
                }, new IntentFilter("23zw#kG"), Context.RECEIVER_NOT_EXPORTED);
            }
        }

        public final io.reactivex.Single<List<NotificationRecord>> observeRecords() {
            CacheFunctionUtil.CacheInstance instance = (CacheFunctionUtil.CacheInstance) cacheKey;
            // The load goes through cacheKey, the handle whose id the receiver clears before
            // calling this again.
            return instance.fetchAsync(new ActionDispatcher(11, this), new Object[0]);
        }

        /** The overview's name for observeRecords() (RecentRuleStore.dailyStore().load()). */
        public final io.reactivex.Single<List<NotificationRecord>> load() {
            return observeRecords();
        }

        /**
         * Rebuilds byKey from the whole list; Collectors.toMap throws IllegalStateException when
         * two elements produce the same key.
         */
        public static void fill(NotificationCache cache, List list) {
            cache.byKey = (Map) list.stream().collect(Collectors.toMap(new FunctionDispatcher2(19), new MappingFunction(18)));
        }

        NotificationTracker tracker() {
            return NotificationTracker.this;
        }
    }

    /**
     * active holds records by notification key for this process; as a NotificationCache it also
     * gets its own subject and, in the main process, its own receiver.
     */
    public final class PostedNotifications extends NotificationCache {
        public final ConcurrentHashMap<String, NotificationRecord> active;
        public final NotificationTracker tracker = NotificationTracker.this;

        public PostedNotifications() {
            super();
            active = new ConcurrentHashMap<>();
            // In the secondary process, stored records are replayed in the background right after
            // construction.
            if (AppUtils.isSecondaryProcess()) {
                DelayedActions.runAsync(() -> PostedNotifications.warmUp(this));
            }
        }

        @SuppressLint("WrongConstant")
        public static NotificationRecord buildRecord(NotificationRecord base, StatusBarNotification sbn, NotificationListenerService.RankingMap rankings, boolean setSignId) {
            if (base == null) {
                base = new NotificationRecord();
            }
            base.updateTimestamp = System.currentTimeMillis();
            base.key = sbn.getKey();
            base.isOnGoing = sbn.isOngoing();
            base.appUID = new PackageUser(sbn.getPackageName(), sbn.getUser());
            base.originalAppUID = NotificationFilters.INSTANCE.parseNotification(sbn);
            base.postTime = sbn.getPostTime();
            int i3 = base.updateTimes;
            base.updateTimes = i3 + 1;
            // The channel is read only on SDK 26 and up.
            if (BuildUtil.isSdkAtLeast(26)) {
                base.channel = androidx.appcompat.widget.u_2.e(sbn.getNotification());
            }
            // type is a bit set: 1 media style, 2 messaging, 0x200 large icon extra, 0x400 picture
            // extra, each set or cleared from the current sbn, while 0x8000 (ongoing) is only ever
            // set. For example, an ongoing media record with type 0x8001, reposted as a plain
            // non-ongoing notification, becomes 0x8000.
            if (setSignId) {
                base.type = NotificationUtils.isMediaStyle(sbn) ? base.type | 1 : base.type & ~1;
                base.type = NotificationUtils.isMessagingNotification(sbn) ? base.type | 2 : base.type & ~2;
                base.type = sbn.getNotification().extras.containsKey("android.largeIcon") ? base.type | 0x200 : base.type & ~0x200;
                base.type = sbn.getNotification().extras.containsKey("android.picture") ? base.type | 0x400 : base.type & ~0x400;
                if (sbn.isOngoing()) {
                    base.type |= 0x8000;
                }
            }
            // A missing value stays null.
            String sbnTitle = Objects.toString(NotificationUtils.getTitle(sbn), null);
            String sbnText = Objects.toString(NotificationUtils.getText(sbn), null);
            String sbnSubText = Objects.toString(NotificationUtils.getSubText(sbn), null);
            String sbnBigText = Objects.toString(NotificationUtils.getBigText(sbn), null);
            // The four texts are replaced together, and only when title, text or subText has
            // visible content; otherwise the earlier texts stay, and bigText alone never triggers
            // the replacement.
            if (!StringUtils.isNullOrBlankText(sbnTitle) || !StringUtils.isNullOrBlankText(sbnText) || !StringUtils.isNullOrBlankText(sbnSubText)) {
                base.title = sbnTitle;
                base.text = sbnText;
                base.subText = sbnSubText;
                base.bigText = sbnBigText;
            }
            // Without a ranking for this key, the values from the earlier record are kept.
            NotificationListenerService.Ranking ranking = NotificationRankings.getRanking(sbn, rankings);
            if (ranking != null) {
                base.ranking.rank = ranking.getRank();
                // Importance and its explanation need SDK 24, user sentiment needs 28 and the last
                // audible alert time needs 29.
                if (BuildUtil.isSdkAtLeast(24)) {
                    base.ranking.importance = app.notification3.NotificationUtils.getImportance(ranking);
                }
                if (BuildUtil.isSdkAtLeast(24)) {
                    base.ranking.importanceExplanation = (String) Optional.ofNullable(CompatUtils.getImportanceText(ranking)).map(new FunctionDispatcher2(20)).orElse(null);
                }
                if (BuildUtil.isSdkAtLeast(29)) {
                    base.ranking.lastAudiblyAlertedMillis = ranking.getLastAudiblyAlertedMillis();
                }
                if (BuildUtil.isSdkAtLeast(28)) {
                    base.ranking.userSentiment = CompatApi.getUserSentiment(ranking);
                }
            }
            return base;
        }

        // Walks all stored records.
        public static void warmUp(PostedNotifications notifications) {
            // Each primaryStore key is mapped with this listener, filtered, transformed and handed
            // to ActionConsumer2; outer() supplies the tracker whose store is read.
            Stream.of(getPrimaryStore(notifications.outer()).getAllKeys()).map(new SwitchFunction(3, notifications))
                    .filter(new ConditionPredicate(10)).map(new ExtractorFunction(14))
                    .filter(new SwitchPredicate(7)).forEach(new ActionConsumer2(8, notifications));
        }

        /** The callers' other name of warmUp (app.branovel.ActionDispatcher kind 12). */
        public static void refreshAll(PostedNotifications notifications) {
            warmUp(notifications);
        }

        public final NotificationRecord[] getNotifications() {
            // Reads from every primaryStore key rather than from active, so records saved earlier
            // or by another process are included.
            Stream<NotificationRecord> records = t0_2.i(22, Arrays.stream(NotificationTracker.this.primaryStore.getAllKeys()).map(new FunctionAdapter(1, this)).filter(new SwitchPredicate(6)).map(new MappingFunction(19)).filter(new ConditionPredicate(8)));
            return (NotificationRecord[]) records.toArray(new ArrayFactory(11));
        }

        public final NotificationRecord[] getRecentNotifications() {
            // Uses only the in-memory active map; after the two filters it keeps the 20 latest
            // posts, newest first.
            Stream<NotificationRecord> records = active.values().stream().filter(new NotificationFilter(12)).filter(new ConditionPredicate(9)).sorted(postTimeComparator).limit(20L);
            return (NotificationRecord[]) records.toArray(new app.listeners.ArrayFactory(5));
        }

        public final void saveRecord(NotificationRecord record) {
            // The record goes to memory, then to storage under record.key, then out in a broadcast
            // restricted to this app's package that carries the same JSON.
            active.put(record.key, record);
            String json = JsonSerializer.serialize(record);
            NotificationTracker.this.primaryStore.setString(record.key, json);
            int initState = MainApplication.UNSET_PROCESS;
            ((MainApplication) App.instance).sendBroadcast(new Intent("23zw#kG").putExtra("23zw#kG", json).setPackage(((MainApplication) App.instance).getPackageName()));
        }

        public final NotificationRecord loadRecord(StatusBarNotification sbn) {
            // Returns null when nothing is stored for the key or the JSON does not parse, and
            // buildRecord then starts a fresh record.
            String cached = NotificationTracker.this.primaryStore.getString(sbn.getKey(), null);
            if (TextUtils.isEmpty(cached)) {
                return null;
            }
            return (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, cached);
        }

        public final boolean postNotification(StatusBarNotification sbn, NotificationListenerService.RankingMap rankings, RuleMatch filterResult, NotificationRecord.MachineLearningInfo mlInfo) {
            NotificationRecord record = buildRecord(loadRecord(sbn), sbn, rankings, true);
            // Holds the id of each matched rule, in the order the rules matched.
            record.filterRuleIds = (int[]) Objects.requireNonNullElseGet(Arrays.stream(filterResult.getMatchedRules()).mapToInt(new ActionIntSelector(2)).toArray(), new PayCodes());
            // -1 marks the record as not dismissed, so a repost clears any earlier dismissal
            // stored for this key.
            record.dismissReason = -1;
            record.dismissTime = -1L;
            // A missing ML info becomes a new MachineLearningInfo, so the field is never null.
            record.machineLearning = (NotificationRecord.MachineLearningInfo) Objects.requireNonNullElseGet(mlInfo, NotificationRecord.MachineLearningInfo::new);
            record.extra = ExtrasConverter.fromBundle(sbn.getNotification().extras);
            getSecondaryStore(NotificationTracker.this).setParcelable(sbn.getKey(), record.extra);
            // The history update runs before saveRecord, and its result is returned. False means
            // the text equalled the newest history entry, or was empty while that entry had
            // content.
            boolean updated = NotificationRuleStore.INSTANCE.getUpdater().updateRecord(record);
            // RecentRuleStore gets the record only when at least one matched action passes
            // NotificationFilter(13).
            if (Arrays.stream(filterResult.getActions()).anyMatch(new NotificationFilter(13))) {
                RecentRuleStore.INSTANCE.addRecent(record);
            }
            IntStream.of(record.filterRuleIds).forEach(new IndexConsumer(1, record));
            saveRecord(record);
            return updated;
        }

        private NotificationTracker outer() {
            return NotificationTracker.this;
        }
    }

    public static MmkvSharedPreferences getSecondaryStore(NotificationTracker tracker) {
        return tracker.secondaryStore;
    }

    public static MmkvSharedPreferences getPrimaryStore(NotificationTracker tracker) {
        return tracker.primaryStore;
    }

}
