/*
 * Helpers that run a ThrowingRunnable later on an RxJava scheduler, either right away or after a
 * delay. Each path builds a one-shot Maybe (a just of 0, or a timer) and moves it to the chosen
 * scheduler with observeOn. It then binds the Maybe through the converter from
 * EventTracker.defaultSingle and subscribes the action together with an error callback. The
 * immediate path passes the caller's handler and a ThrowableConsumer to m5.d_2.M to get its error
 * callback. The delayed path always uses an ErrorConsumer. The overloads without a scheduler use
 * the computation scheduler.
 */
package app.events;

import android.app.PendingIntent;

import app.binding.ThrowableConsumer;
import app.flow.ErrorConsumer;
import app.ui.ActionConsumer;

import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class DelayedActions {


    public static void runOnWithErrorHandler(final ThrowingRunnable action,
                                             io.reactivex.Scheduler schedulers,
                                             io.reactivex.functions.Consumer<Throwable> errorHandler) {
        // The item 0 only makes the Maybe emit once, so the success callback runs the action on
        // the scheduler's thread.
        Integer item = 0;
        if (item == null) {
            throw new NullPointerException("item is null");
        }
        ((com.uber.autodispose.MaybeSubscribeProxy) new io.reactivex.internal.operators.maybe.MaybeJust<>(item).observeOn(schedulers).as(EventTracker.defaultSingle())).subscribe(
                v -> action.run(),
                (io.reactivex.functions.Consumer) m5.d_2.M(errorHandler, new ThrowableConsumer(1)));
    }


    /**
     * Uses the computation scheduler and passes null as the caller's error handler.
     */
    public static void runAsync(final ThrowingRunnable action) {
        runOnWithErrorHandler(action, io.reactivex.schedulers.Schedulers.computation(), null);
    }


    public static void runOn(final ThrowingRunnable action,
                             io.reactivex.Scheduler schedulers) {
        runOnWithErrorHandler(action, schedulers, null);
    }


    /**
     * The delay is in milliseconds; for example, 500 makes the timer emit after half a second on
     * the computation scheduler, and then the action runs.
     */
    public static void runDelayed(final ThrowingRunnable action, long delayMillis) {
        runDelayedOn(action, delayMillis, io.reactivex.schedulers.Schedulers.computation());
    }


    /**
     * Maybe.timer emits a single 0L after the delay, and observeOn moves that emission to the
     * given scheduler before ActionConsumer runs the action. Errors go to ErrorConsumer, not to a
     * caller handler.
     */
    public static void runDelayedOn(final ThrowingRunnable action, long delayMillis,
                                    io.reactivex.Scheduler schedulers) {
        ((com.uber.autodispose.MaybeSubscribeProxy) io.reactivex.Maybe.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(schedulers).as(EventTracker.defaultSingle())).subscribe(
                new ActionConsumer(1, action), new ErrorConsumer(1)
        );
    }


    /**
     * Lets callers pass code that throws the listed checked exceptions, which a plain Runnable
     * would not allow.
     */
    public interface ThrowingRunnable {

        void run() throws PendingIntent.CanceledException, FileNotFoundException, JSONException;
    }

    /** The callers' other name of runOnWithErrorHandler (LinkHandler, ActionClickListener). */
    public static void runOn(final ThrowingRunnable action, io.reactivex.Scheduler schedulers,
                             io.reactivex.functions.Consumer<Throwable> errorHandler) {
        runOnWithErrorHandler(action, schedulers, errorHandler);
    }

    /** Runs the action on the main thread after the delay (app.listeners.MenuClickListener kind 10). */
    public static void postDelayed(final ThrowingRunnable action, long delayMillis) {
        runDelayedOn(action, delayMillis, io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
