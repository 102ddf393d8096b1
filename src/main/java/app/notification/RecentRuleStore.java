/*
 * Keeps counters and a short list of recent NotificationRecords, backed by an MMKV preference file
 * and an in-memory list. addRecent bumps a lifetime total and a resettable count, moves the
 * record's app UID to the front of a stored delimited list, and puts the record at the front of
 * recentRules, deduplicated and capped at five. removeRecent removes the in-memory entry and
 * lowers the count. The first construction seeds the total from the rules. reset clears the count
 * and the UID list, and clears the in-memory list either directly or through a cross-process call.
 */
package app.notification;

import android.content.Context;

import app.callback.CallbackConsumer;
import app.callback.ExtractorFunction;
import app.codec.AppUtils;
import app.notifications.ProcessFunctions;
import app.events.EventTracker;
import app.binding.ThrowableConsumer;
import app.notify.hint.ActionIntSelector;
import app.notification4.KeyMatchPredicate;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.notification5.NotificationRecord;
import app.collect.DistinctUtils;

import com.mirotra.base.util.shuttle.CrossProcess;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public enum RecentRuleStore {
    INSTANCE;

    private final static String KEY_TOTAL_RECENT_RULE_COUNT = "662DD32";
    private final static String KEY_RECENT_APP_NUM = "662DC32";

    private final static String KEY_RECENT_APP_LIST = "662DB32";
    private final static String KEY_RECENT_APP_FIRST_RUN = "66B0CC";
    public final MmkvSharedPreferences prefs;
    /**
     * Newest first; after addRecent it holds at most five records, deduplicated by the key
     * ExtractorFunction(13) extracts.
     */
    public final ArrayList recentRules;

    public final void reset(Context context) {
        this.prefs.setInt(0, KEY_RECENT_APP_NUM);
        this.prefs.removeKey(KEY_RECENT_APP_LIST);
        // The list is cleared directly only in the secondary process; elsewhere
        // ProcessFunctions(1) is run through CrossProcess instead, and the result is handled by
        // CallbackConsumer(9) and ThrowableConsumer(14).
        if (AppUtils.isSecondaryProcess()) {
            this.recentRules.clear();
        } else {
            ((com.uber.autodispose.SingleSubscribeProxy) CrossProcess.on("content://com.mirotra.np.S").with(context)
                    .call(new ProcessFunctions(1))
                    .as(EventTracker.defaultSingle()))
                    .subscribe(new CallbackConsumer(9), new ThrowableConsumer(14));
        }
    }

    public final void addRecent(NotificationRecord record) {
        MmkvSharedPreferences prefs = this.prefs;
        prefs.setInt(prefs.getInt(KEY_TOTAL_RECENT_RULE_COUNT, 0) + 1, KEY_TOTAL_RECENT_RULE_COUNT);

        prefs = this.prefs;
        prefs.setInt(prefs.getInt(KEY_RECENT_APP_NUM, 0) + 1, KEY_RECENT_APP_NUM);

        // The record's UID comes first and the stored UIDs follow; distinct keeps first
        // occurrences, so a repeated UID moves to the front, e.g. stored "b》a" plus UID a gives
        // "a》b".
        String userIds = Stream.concat(Stream.of(record.getEffectiveAppUID().toString()), Stream.of(this.prefs.getString(KEY_RECENT_APP_LIST, "").split("》")))
                .distinct()
                .collect(Collectors.joining("》"));
        this.prefs.setString(KEY_RECENT_APP_LIST, userIds);

        // Streaming the new record first makes distinctByKey keep it over an older record with the
        // same key; limit(5) then drops the oldest.
        List newList = (List) Stream.concat(Stream.of(record), this.recentRules.stream())
                .filter(DistinctUtils.distinctByKey(new ExtractorFunction(13)))
                .limit(5)
                .collect(Collectors.toList());
        // The final list is rebuilt in place, so anything holding a reference to recentRules sees
        // the new contents.
        this.recentRules.clear();
        this.recentRules.addAll(newList);
    }

    public final void removeRecent(NotificationRecord record) {
        NotificationRecord record2 = (NotificationRecord) this.recentRules.stream()
                .filter(new KeyMatchPredicate(1, record))
                .findFirst().orElse(null);
        // When no stored record matches, nothing changes, so the count is not lowered for a record
        // that was never listed.
        if (record2 == null) {
            return;
        }
        this.recentRules.remove(record2);
        MmkvSharedPreferences prefs = this.prefs;
        prefs.setInt(prefs.getInt(KEY_RECENT_APP_NUM, 0) - 1, KEY_RECENT_APP_NUM);
    }

    RecentRuleStore() {
        this.prefs = MmkvPreferenceManager.getInstance().getPreferences("562DE32");
        this.recentRules = new ArrayList<>();
        // Only on the first construction, the total is seeded with the sum of ActionIntSelector(1)
        // over all rules; clearing the flag makes later starts keep the running total.
        if (this.prefs.getBoolean(KEY_RECENT_APP_FIRST_RUN, true)) {
            this.prefs.setBoolean(KEY_RECENT_APP_FIRST_RUN, false);
            this.prefs.setInt(RuleManager.INSTANCE.getRules().stream().mapToInt(new ActionIntSelector(1)).sum(), KEY_TOTAL_RECENT_RULE_COUNT);
        }

    }

    /**
     * The stored records as the overview loads them (OverviewFragment's bar chart and pies): the
     * notification history cache (NotificationTracker.cache, load() = observeRecords()), which the
     * overview groups by day and by app.
     */
    public final NotificationTracker.NotificationCache dailyStore() {
        return NotificationTracker.INSTANCE.cache;
    }
}
