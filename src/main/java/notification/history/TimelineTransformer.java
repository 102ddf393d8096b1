package notification.history;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The timeline step of the history list (only while the timeline is on): the list starts with the
 * timeline header row, TimelineHeaderItem, whose id follows the counter the timestamp step keeps
 * (the latest time seen).
 */
public final class TimelineTransformer implements ObservableTransformer {
    public final NotificationHistoryLoader loader;
    public final AtomicLong lastUpdated;

    public TimelineTransformer(NotificationHistoryLoader loader, AtomicLong lastUpdated) {
        this.loader = loader;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.startWith(new TimelineHeaderItem(loader, lastUpdated));
    }
}
