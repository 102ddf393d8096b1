/*
 * Consumer shared by many RxJava subscriptions, with kind choosing the action. Most kinds, and any
 * kind not listed, expect a Throwable and pass it to CrashReporter, so another value type there
 * fails with ClassCastException. Kind 1 ignores its value and emits a new RefreshEvent on the
 * default SubjectRegistry subject. Kinds 14 and 15 write billing values into
 * BillingPrefs.INSTANCE.store under encoded keys.
 */
package app.chartdata;

import app.billing2.BillingManager;
import app.billing2.BillingPrefs;
import app.events.SubjectRegistry;
import app.license.TimeRecord;
import app.license.TrialInfo;
import app.model2.ListItem;

import com.mirotra.base.util.CrashReporter;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 1: {
                io.reactivex.subjects.PublishSubject<Object> subject = RecyclerScreen.eventSubject;
                SubjectRegistry registry = SubjectRegistry.getDefault();
                RecyclerScreen.RefreshEvent event = new RecyclerScreen.RefreshEvent();
                // A new event object is created per received value, so each value triggers exactly
                // one refresh event.
                registry.subject.onNext(event);
                return;
            }
            case 2: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 3: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 4: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 5: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 6: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 7: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 8: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 9: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 10: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 11: {
                ListItem item = (ListItem) value;
                return;
            }
            case 12: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 13: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
            case 14: {
                TrialInfo info = (TrialInfo) value;
                BillingManager manager = BillingManager.instance;
                BillingPrefs prefs = BillingPrefs.INSTANCE;
                // Durations are milliseconds: 86400000 is one day and 3628800000 is 42 days, so a
                // 7-day trial (604800000) is stored while 0 or a 60-day value leaves the
                // previously stored duration in place.
                long trialDuration = info.trialDuration;
                // between one day and six weeks
                if (trialDuration >= 86400000L && trialDuration <= 3628800000L) {
                    prefs.store.putLong(app.codec.AppUtils.decode(-1919052681577L), trialDuration);
                }
                // Unlike the duration, the start timestamp and the review flag are written on
                // every trial update without any range check.
                long initTimestamp = info.initTimestamp;
                prefs.store.putLong(app.codec.AppUtils.decode(-1858923139433L), initTimestamp);
                boolean allow = info.allowInAppReview;
                prefs.store.putBoolean(app.codec.AppUtils.decode(-2606247448937L), allow);
                // This flag is set to false on every trial update, whatever the received values
                // are.
                prefs.store.putBoolean(app.codec.AppUtils.decode(-1708599284073L), false);
                return;
            }
            case 15: {
                TimeRecord record = (TimeRecord) value;
                BillingManager manager = BillingManager.instance;
                BillingPrefs prefs = BillingPrefs.INSTANCE;
                long time = record.time;
                // When nothing is stored yet under this key, the read returns 0.
                long stored = prefs.store.getLong(app.codec.AppUtils.decode(-1798793597289L), 0L);
                int order = Long.compare(time, stored);
                if (order == order) {
                    prefs.store.putLong(app.codec.AppUtils.decode(-1828858368361L), time);
                }
                return;
            }
            default: {
                CrashReporter.reportError((Throwable) value);
                return;
            }
        }
    }

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }
}
