/*
 * Keeps, for each notification key, a history of content snapshots (up to 50, newest first) in
 * ruleStorage, and a count per key in countStorage. RuleUpdater.updateRecord prepends a new record
 * when its text differs from the newest stored one, writes the list and its size, and broadcasts
 * the key. RuleCache listens for that broadcast to drop its entry for the key, and reads lists and
 * counts back. getCache and getUpdater create their inner objects lazily under the enum's lock, so
 * each process gets one of each.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher2;
import app.callback.ValueFunction;
import app.parcel.StringListParcel;
import app.notify2.MappingFunction;
import app.notify2.NotificationFilter;
import app.notification5.NotificationRecord;
import app.notification3.ConditionPredicate;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.startup.MainApplication;
import app.view.App;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.StringUtils;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.List;

public enum NotificationRuleStore {
    INSTANCE;
    public MmkvSharedPreferences ruleStorage;
    public MmkvSharedPreferences countStorage;
    public RuleCache cache;
    public RuleUpdater updater;

    NotificationRuleStore() {
        MmkvPreferenceManager manager = MmkvPreferenceManager.INSTANCE;
        ruleStorage = manager.getPreferences("JGlatj2");
        countStorage = manager.getPreferences("JGlatj1");
    }

    /**
     * Creating under the enum's monitor means concurrent first calls share one cache, and so only
     * one receiver is registered.
     */
    public final RuleCache getCache() {
        synchronized (this) {
            if (cache == null) {
                cache = new RuleCache();
            }
            return cache;
        }
    }

    public final RuleUpdater getUpdater() {
        synchronized (this) {
            if (updater == null) {
                updater = new RuleUpdater();
            }
            return updater;
        }
    }

    public final class RuleUpdater {
        public RuleUpdater() {
        }

        // Decides whether the new snapshot should extend the stored history.
        public final boolean updateRecord(NotificationRecord incomingRecord) {
            NotificationRecord record = (NotificationRecord) JsonSerializer.copy(incomingRecord);
            String recordKey = record.key;
            List<NotificationRecord> history = (List<NotificationRecord>) OptionalUtil.streamOf((StringListParcel) ruleStorage.getParcelable(StringListParcel.class, recordKey)).map(new ValueFunction(19)).flatMap(new ExtractorFunction(16)).map(new FunctionDispatcher2(23)).filter(new NotificationFilter(14)).collect(Collectors.toList());
            // Index 0 is the newest entry, because updateRecord builds each stored list starting
            // from the new record.
            NotificationRecord latest = history.isEmpty() ? null : history.get(0);
            // When the title, text, subText and bigText all match the newest entry, nothing is
            // written, counted or broadcast.
            if (isSameContent(record, latest)) {
                return false;
            }
            // A record with no title, text or subText never displaces a history whose newest entry
            // has content. With no history, isEmptyContent(null) is true, so the condition fails
            // and an empty record is still stored.
            if (isEmptyContent(record) && !isEmptyContent(latest)) {
                return false;
            }
            // The new record goes ahead of the old history and the result is capped at 50, so a
            // key with 50 stored entries loses its oldest one.
            List<NotificationRecord> merged = (List<NotificationRecord>) Stream.of(java.util.List.of(record), history).flatMap(new FunctionDispatcher2(22)).limit(50L).map(new MappingFunction(21)).collect(Collectors.toList());
            // The count written is merged.size(), so it never exceeds 50.
            countStorage.setInt(merged.size(), android.support.v4.media.c_2.g(new StringBuilder(), record.key, "count"));
            ruleStorage.setParcelable(record.key, new StringListParcel((List) merged));
            // RuleCache receivers in this app drop their entry for record.key when this arrives.
            MainApplication.getInstance().sendBroadcast(new Intent("0x602ab3d0f").putExtra("key", record.key));
            return true;
        }
    }

    public final class RuleCache {
        /**
         * Keyed by notification key; the receiver removes an entry whenever updateRecord rewrites
         * that key's history.
         */
        public final HashMap<String, List<NotificationRecord>> pending;

        /**
         * Every RuleCache registers its own receiver on the application, with no process check.
         */
        public RuleCache() {
            pending = new HashMap<>();
            // Drops the cached entry once a key's history changes.
            ((MainApplication) App.instance).registerReceiver(new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    String key = intent.getStringExtra("key");
                    // Broadcasts without a key extra leave pending untouched.
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    pending.remove(key);
                }
            }, new IntentFilter("0x602ab3d0f"), Context.RECEIVER_NOT_EXPORTED);
        }

        // Stores the record count when it is missing.
        public final List<NotificationRecord> loadList(String key) {
            List<NotificationRecord> records = (List<NotificationRecord>) OptionalUtil.streamOf((StringListParcel) ruleStorage.getParcelable(StringListParcel.class, key)).map(new ExtractorFunction(15)).flatMap(new FunctionDispatcher2(21)).map(new MappingFunction(20)).filter(new ConditionPredicate(11)).collect(Collectors.toList());
            // Because the count is written only when absent, a count already stored by
            // updateRecord is not replaced by the loaded list's size.
            if (!countStorage.contains(key + "count")) {
                countStorage.setInt(records.size(), android.support.v4.media.c_2.e(key, "count"));
            }
            return records;
        }

        /**
         * Returns 0 for a key whose count was never written by loadList or updateRecord.
         */
        public final int getCount(String key) {
            return countStorage.getInt(key + "count", 0);
        }

        /** The records stored under a notification key (NotificationDetailPresenter.updateDescription's name for loadList). */
        public final List<NotificationRecord> findByKey(String key) { return loadList(key); }
    }

    /**
     * Two references to the same object, both null included, count as the same; a null second
     * record with a non-null first never matches. Unlike isEmptyContent, bigText takes part in
     * this comparison.
     */
    public static boolean isSameContent(NotificationRecord notificationRecord, NotificationRecord notificationRecord2) {
        return notificationRecord == notificationRecord2 || (notificationRecord2 != null && TextUtils.equals(notificationRecord.title, notificationRecord2.title) && TextUtils.equals(notificationRecord.text, notificationRecord2.text) && TextUtils.equals(notificationRecord.subText, notificationRecord2.subText) && TextUtils.equals(notificationRecord.bigText, notificationRecord2.bigText));
    }

    /**
     * Null counts as empty, as does a record whose title, text and subText are all null or blank;
     * bigText alone does not make a record non-empty.
     */
    public static boolean isEmptyContent(NotificationRecord notificationRecord) {
        return notificationRecord == null || (StringUtils.isNullOrBlankText(notificationRecord.title) && StringUtils.isNullOrBlankText(notificationRecord.text) && StringUtils.isNullOrBlankText(notificationRecord.subText));
    }

}
