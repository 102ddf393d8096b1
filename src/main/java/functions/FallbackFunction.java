package functions;

import io.reactivex.functions.Function;

/**
 * An onErrorReturn fallback (R8-merged holder; only kind 6 is built, by NotificationSnoozer's
 * snooze-mode check): the fallback is false, the long snooze (the plainest value:
 * the check failed, so the short mode is not known to be on).
 */
public final class FallbackFunction implements Function<Throwable, Object> {
    public final int kind;

    public FallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Throwable error) {
        return Boolean.FALSE;
    }
}
