package timing;

import app.events.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Callers' other name for app.events.ResultTransformer (NotificationHistoryLoader's session adds
 * kind 1 with its time counter: the two-hour markers of the timeline, NotificationTasks kind 3).
 * A delegate.
 */
public final class TimestampTransformer implements ObservableTransformer {
    public final ResultTransformer target;

    public TimestampTransformer(int kind, Object session, Object counter) {
        this.target = new ResultTransformer(kind, session, counter);
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return target.apply(upstream);
    }
}
