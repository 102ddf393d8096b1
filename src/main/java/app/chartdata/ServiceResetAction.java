/*
 * Function that RuleListFragment passes to a CrossProcess call and that ignores its argument. It
 * refreshes the live notification listener's filter, schedules the next snooze and returns true.
 * It throws IllegalStateException when no listener instance exists.
 */
package app.chartdata;

import kotlin.jvm.functions.Function1;
import app.notify.NotificationListener;
import app.notifications.SnoozeTimes;
import kotlin.jvm.internal.Lambda;

public final class ServiceResetAction extends Lambda implements Function1 {
    public static final ServiceResetAction INSTANCE;

    static {
        INSTANCE = new ServiceResetAction();
    }

    public ServiceResetAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object context) {
        final NotificationListener listener = NotificationListener.instance;
        if (listener == null) {
            throw new IllegalStateException("Service is not available!");
        }
        listener.filter.refresh();
        SnoozeTimes.scheduleNextSnooze();
        return Boolean.TRUE;
    }
}
