/*
 * An ObservableTransformer with two behaviors chosen by mode. Mode 0 wires an AtomicInteger
 * through two side-effect steps. An ActionDispatcher built over the counter sees each item, and on
 * completion a CounterRunnable passes the counter's value to the IntConsumer. Any other mode
 * treats primary as a history list session and secondary as an AtomicLong. If the store does not
 * sort by post, that mode returns the upstream unchanged. Otherwise it moves work to the session's
 * scheduler, maps items with NotificationTasks and flattens the results.
 */
package app.events;

import app.callback.ActionDispatcher;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import notification.history.NotificationHistoryLoader;

import app.notifications.NotificationTasks;

import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class ResultTransformer implements io.reactivex.ObservableTransformer {

    public final int mode;
    public final Object primary;
    public final Object secondary;

    public ResultTransformer(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {

        switch (mode) {
            case 0:

                AtomicInteger firstDispatcher = (AtomicInteger) primary;
                java.util.function.IntConsumer secondDispatcher = (java.util.function.IntConsumer) secondary;

                // Runs as the onNext hook and is built over the same counter that CounterRunnable
                // later reads.
                ActionDispatcher intConsumer = new ActionDispatcher(2, firstDispatcher);

                io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;

                // The first doOnEach sets only onNext; its error, completion and after-terminate
                // callbacks do nothing.
                io.reactivex.internal.operators.observable.ObservableDoOnEach subscribed = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(upstream, intConsumer, emptyConsumer, emptyAction, emptyAction);

                CounterRunnable counterRunnable = new CounterRunnable(secondDispatcher, firstDispatcher);

                // The second doOnEach fires CounterRunnable on completion only, so the IntConsumer
                // sees the counter's value once the upstream completes. An error skips it.
                return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(subscribed, emptyConsumer, emptyConsumer, counterRunnable, emptyAction);
        }
        NotificationHistoryLoader.HistoryListSession historyListSession = (NotificationHistoryLoader.HistoryListSession) primary;
        AtomicLong atomicLong = (AtomicLong) secondary;

        // Without sorting by post, no scheduling or mapping step is added and items pass through
        // as they come.
        if (!historyListSession.historyStore.sortByPost) {
            return upstream;
        }

        // A new AtomicLong is made on each apply call, while atomicLong is shared by every chain
        // built from this transformer.
        AtomicLong atomicLong2 = new AtomicLong(0L);
        io.reactivex.Observable source = upstream.observeOn(historyListSession.owner.scheduler);

        NotificationTasks notificationTasks = new NotificationTasks(3, historyListSession, atomicLong, atomicLong2);

        // DispatchingFunction(0) turns each mapped value into an ObservableSource, and flatMap
        // merges their items into one stream.
        return source.map(notificationTasks).flatMap(new com.mirotra.base.util.DispatchingFunction(0));
    }
}
