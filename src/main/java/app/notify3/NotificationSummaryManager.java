/*
 * Holds the global state of notification summarising: an enabled flag and a QuietHoursRule read
 * from an MMKV preference store at class load, two key sets splitting notifications into
 * summarized and not summarized, and a NotificationSnapshot list that NotificationSummaryUpdater
 * reads to draw the summary. Each add, clear or remove on either key set schedules a save of that
 * set three seconds later, and the summarized set's save also refreshes the summary notification.
 * setEnabled hides or restores notifications through snoozeKey on the running
 * NotificationListener, then calls NotificationSummaryUpdater.updateSummaryNotification.
 */
package app.notify3;

import android.annotation.SuppressLint;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;

import app.notify.NotificationListener;
import app.startup.MainApplication;
import app.view.App;
import app.events.EventTracker;
import app.events.RxUtils;
import app.notification5.NotificationSnapshot;
import app.notification5.QuietHoursRule;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.nq.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.uber.autodispose.MaybeSubscribeProxy;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

public final class NotificationSummaryManager {
    public static final NotificationSummaryManager INSTANCE = new NotificationSummaryManager();
    /**
     * Static fields initialise in declaration order, so prefs is opened before the static block
     * reads enabled and config from it.
     */
    public static final MmkvSharedPreferences prefs =
            MmkvPreferenceManager.instance.loadPreferences((MainApplication) MainApplication.instance, "JLTCD1016");
    public static boolean enabled;
    public static @NonNull
    QuietHoursRule config;

    static {
        enabled = prefs.getBoolean("MAMA98", false);
        String db2 = prefs.getString("MAMA99", "{}");
        // A missing entry falls back to an empty JSON object before deserialising.
        config = (QuietHoursRule) JsonSerializer.deserialize(QuietHoursRule.class,
                db2);
    }

    private NotificationSummaryManager() {
    }


    public static final @NonNull HashSet<String> summarizedKeys = new HashSet<String>() {
        @SuppressWarnings("NullableProblems")
        @Override
        public boolean add(String element) {
            // The save is scheduled before the element is added but runs three seconds later, so
            // it writes the set with this change; HashSet.addAll goes through this method too,
            // scheduling one save per element.
            rescheduleSummarized();
            return super.add(element);
        }

        @Override
        public void clear() {
            // Schedules a save even when the set is already empty.
            rescheduleSummarized();
            super.clear();
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public int size() {
            return super.size();
        }

        @Override
        public boolean remove(Object o) {
            // Non-String arguments return false without scheduling a save; a String schedules one
            // whether or not it was present.
            if (!(o instanceof String)) return false;
            String key = (String) o;
            rescheduleSummarized();
            return super.remove(key);
        }

        @Override
        public boolean contains(Object o) {
            if (!(o instanceof String)) return false;
            return super.contains((String) o);
        }
    };

    /**
     * Same behaviour as summarizedKeys, but its saves go through rescheduleNotSummarized and do
     * not refresh the summary notification.
     */
    public static final @NonNull HashSet<String> notSummarizedKeys = new HashSet<String>() {
        @SuppressWarnings("NullableProblems")
        @Override
        public boolean add(String element) {
            rescheduleNotSummarized();
            return super.add(element);
        }

        @Override
        public void clear() {
            rescheduleNotSummarized();
            super.clear();
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public int size() {
            return super.size();
        }

        @Override
        public boolean remove(Object o) {
            if (!(o instanceof String)) return false;
            String key = (String) o;
            rescheduleNotSummarized();
            return super.remove(key);
        }

        @Override
        public boolean contains(Object o) {
            if (!(o instanceof String)) return false;
            return super.contains((String) o);
        }
    };
    public static final @NonNull ArrayList<NotificationSnapshot> infoList = new ArrayList<>();

    public static void setEnabled(boolean enabled1) {
        // An unchanged value returns at once with no save, snooze or summary refresh.
        if (enabled == enabled1) return;
        // The flag is stored and set before the listener check, so with no listener running it
        // changes without any snoozing or summary update.
        prefs.setBoolean("MAMA98", enabled1);
        enabled = enabled1;

        if (enabled1) {
            // open it
            final NotificationListener service = NotificationListener.instance;
            if (service == null) return;
            StatusBarNotification[] statusBarNotifications;
            {
                statusBarNotifications = service.getActiveNotifications();
            }

            // Collects every active notification key so notSummarizedKeys can be replaced by
            // exactly that set; each key added schedules its own save.
            final List<String> allKeys = new ArrayList<>(statusBarNotifications.length);
            for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                allKeys.add(statusBarNotification.getKey());
            }

            notSummarizedKeys.clear();
            notSummarizedKeys.addAll(allKeys);

            // Enabling snoozes every active notification for 30 days and gives summarized keys the
            // 100 ms snooze that brings them back.
            for (String key : notSummarizedKeys) {
                snoozeKey(service, key, false);
            }

            for (String key : summarizedKeys) {
                snoozeKey(service, key, true);
            }
        } else {
            // close it
            final NotificationListener service = NotificationListener.instance;
            if (service == null) return;

            // Disabling is the reverse: summarized keys are snoozed for 30 days and not-summarized
            // keys get the 100 ms snooze.
            for (String key : summarizedKeys) {
                snoozeKey(service, key, false);
            }

            for (String key : notSummarizedKeys) {
                snoozeKey(service, key, true);
            }
        }
        // Reached only when a listener exists, since both branches return earlier without one.
        NotificationSummaryUpdater.updateSummaryNotification();
    }

    // A short snooze brings the notification back; otherwise it is hidden for 30 days.
    public static void snoozeKey(NotificationListener so, String key, boolean snooze) {
        try {
            // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, computed in long because it exceeds
            // Integer.MAX_VALUE (2,147,483,647).
            long until = 30L * 24 * 60 * 60 * 1000;
            if (snooze) {
                until = 100L;
            }
            so.snoozeNotification(key, until);
        } catch (Exception e) {
            // Failures are reported and swallowed, so one bad key does not stop the loops in
            // setEnabled.
            CrashReporter.reportError(e);
        }
    }

    public static void rescheduleNotSummarized() {
        // Starts a three-second timer observed on the computation scheduler; when it fires,
        // SaveNotSummarizedKeys writes the set as it is at that moment.
        RxUtils.subscribe((MaybeSubscribeProxy) Maybe.timer(3L, TimeUnit.SECONDS)
                .observeOn(Schedulers.computation())
                .as(EventTracker.trackSingle(R.id.func_summary_db2, INSTANCE, true)), SaveNotSummarizedKeys.INSTANCE);
    }

    public static void rescheduleSummarized() {
        // Same delayed save for summarizedKeys, whose SaveSummarizedKeys callback also refreshes
        // the summary notification.
        RxUtils.subscribe((MaybeSubscribeProxy) Maybe.timer(3L, TimeUnit.SECONDS)
                .observeOn(Schedulers.computation())
                .as(EventTracker.trackSingle(R.id.func_summary_db, INSTANCE, true)), SaveSummarizedKeys.INSTANCE);
    }
}
