package timers;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * The tick source app.callback.ActionDispatcher2's default Function kind starts ("start Ticker at
 * 0"; no site builds that kind). Only the name and start(0L) survive in the decompiled code: here
 * it counts seconds from the given value (guess from the name).
 */
public enum Ticker {
    INSTANCE;

    public final Observable<Long> start(long from) {
        return Observable.interval(1L, TimeUnit.SECONDS).map(tick -> from + tick);
    }
}
