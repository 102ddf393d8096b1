/*
 * Maps each integer kind to a fixed reaction to one emitted value, for use as an RxJava Consumer.
 * Most kinds, and every kind outside 0 to 27, cast the value to Throwable and hand it to
 * CrashReporter. The others refresh the notification filter and the snooze schedule, create
 * notification channels, record the time of the last auth check, or fill in a missing dismissal on
 * a NotificationRecord, while a few only cast the value. A value of the wrong type for its kind
 * throws ClassCastException.
 */
package app.callback;


import android.content.Context;

import app.chartdata.AuthCheckFragment;
import app.lifecycle.LifecycleEvent;
import app.notify.NotificationListener;
import app.notification.RecentRuleStore;
import app.notification5.NotificationRecord;
import app.notifications.NotificationHelper;
import app.notifications.SnoozeTimes;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import notification.history.NotificationHistoryLoader;

// Runs the callback selected by kind; most kinds report the received error.
public final class CallbackConsumer implements Consumer {
    /**
     * The only state; accept keeps nothing between calls, so one instance can serve any number of
     * emissions.
     */
    public final int kind;

    public CallbackConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                CrashReporter.reportError((Throwable) value);
                break;

            case 1:
                LifecycleEvent event = (LifecycleEvent) value;
                // The event's class text and name are computed and then dropped; the cast and
                // these calls are this branch's only effect.
                Objects.toString(event.getDeclaringClass());
                event.name();
                HashSet listeners = CrashReporter.listeners;
                break;

            case 2:
                Long time = (Long) value;
                NotificationListener instance = NotificationListener.instance;
                // The filter is refreshed only while a listener instance exists, but the next
                // snooze is scheduled either way.
                if (instance != null) {
                    instance.filter.refresh();
                }
                SnoozeTimes.scheduleNextSnooze();
                break;

            case 3:
                Context context = (Context) value;
                // The channel list is built from the emitted context and then created with that
                // same context.
                NotificationHelper.createChannels(context, NotificationHelper.buildChannels(context));
                break;

            case 4:
                CrashReporter.reportError((Throwable) value);
                break;

            case 5:
                CrashReporter.reportError((Throwable) value);
                break;

            case 6:
                CrashReporter.reportError((Throwable) value);
                break;

            case 7:
                CrashReporter.reportError((Throwable) value);
                break;

            case 8:
                CrashReporter.reportError((Throwable) value);
                break;

            case 9:
                // Kinds 9, 10 and 23 only cast the value; a value of another type throws
                // ClassCastException.
                Integer notifications = (Integer) value;
                RecentRuleStore store = RecentRuleStore.INSTANCE;
                break;

            case 10:
                List list = (List) value;
                break;

            case 11:
                CrashReporter.reportError((Throwable) value);
                break;

            case 12:
                CrashReporter.reportError((Throwable) value);
                break;

            case 13:
                CrashReporter.reportError((Throwable) value);
                break;

            case 14:
                CrashReporter.reportError((Throwable) value);
                break;

            case 15:
                CrashReporter.reportError((Throwable) value);
                break;

            case 16:
                CrashReporter.reportError((Throwable) value);
                break;

            case 17:
                // Only true updates the shared timestamp; false leaves the previous check time in
                // place.
                if (((Boolean) value).booleanValue()) {
                    AuthCheckFragment.lastCheckTime = System.currentTimeMillis();
                }
                break;

            case 18:
                CrashReporter.reportError((Throwable) value);
                break;

            case 19:
                CrashReporter.reportError((Throwable) value);
                break;

            case 20:
                CrashReporter.reportError((Throwable) value);
                break;

            case 21:
                CrashReporter.reportError((Throwable) value);
                break;

            case 22:
                CrashReporter.reportError((Throwable) value);
                break;

            case 23:
                Integer count2 = (Integer) value;
                break;

            case 24:
                CrashReporter.reportError((Throwable) value);
                break;

            case 25:
                CrashReporter.reportError((Throwable) value);
                break;

            case 26:
                NotificationRecord record2 = (NotificationRecord) value;
                // A negative dismissTime means no dismissal was recorded: it becomes postTime + 1
                // with reason 9998, so a post at 5,000 is marked dismissed at 5,001.
                if (record2.dismissTime < 0) {
                    record2.dismissTime = record2.postTime + 1;
                    record2.dismissReason = 9998;
                }
                break;

            case 27:
                CrashReporter.reportError((Throwable) value);
                break;

            default:
                // Reached for any kind above 27 or below 0, which are all treated as error
                // reports.
                CrashReporter.reportError((Throwable) value);
                break;
        }
    }
}
