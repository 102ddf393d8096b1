package app.events;

import app.callback.ActionDispatcher;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import notification.history.NotificationHistoryLoader;

import app.notifications.NotificationTasks;

import yd.b0_2;
import yd.z_2;

/**
 * Mode 0 expects an AtomicInteger and an me.i_2. Any other mode expects a HistoryListSession and
 * an AtomicLong.
 */
public final class ResultTransformer implements ld.p_2 {

    public final int mode;
    public final Object primary;
    public final Object secondary;

    public ResultTransformer(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final ld.o_2 a(ld.l_2 upstream) {

        switch (mode) {
            case 0:

                AtomicInteger firstDispatcher = (AtomicInteger) primary;
                me.i_2 secondDispatcher = (me.i_2) secondary;

                ActionDispatcher intConsumer = new ActionDispatcher(2, firstDispatcher);

                rd.a_2.e_2 emptyConsumer = rd.a_2.d;
                rd.a_2.d_2 emptyAction = rd.a_2.c;

                yd.i_2 subscribed = new yd.i_2<>(upstream, intConsumer, emptyConsumer, emptyAction);

                // counterRunnable reads the counter when it runs, so it reports whatever has been
                // counted by then.
                CounterRunnable counterRunnable = new CounterRunnable(secondDispatcher, firstDispatcher);

                return new yd.i_2<>(subscribed, emptyConsumer, emptyConsumer, counterRunnable);
        }
        NotificationHistoryLoader.HistoryListSession historyListSession = (NotificationHistoryLoader.HistoryListSession) primary;
        AtomicLong atomicLong = (AtomicLong) secondary;

        // With history disabled, upstream is returned unchanged, with no switch of scheduler.
        if (!historyListSession.historyStore.enabled) {
            return upstream;
        }

        // A fresh counter for each call, shared only with this NotificationTasks. atomicLong comes
        // from the caller.
        AtomicLong atomicLong2 = new AtomicLong(0L);
        b0_2 source = upstream.B(historyListSession.loader.scheduler);

        NotificationTasks notificationTasks = new NotificationTasks(3, historyListSession, atomicLong, atomicLong2);

        return new z_2<>(source, notificationTasks).q(new com.mirotra.base.util.DispatchingFunction(0));
    }
}
