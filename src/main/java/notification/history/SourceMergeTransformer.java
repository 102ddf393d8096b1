package notification.history;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Adds the rows of the screen's three extra sources (HistorySource 0, 1, 2) to the history rows,
 * after them and in that order. Worked out from the one site (?).
 */
public final class SourceMergeTransformer implements ObservableTransformer {
    public final NotificationHistoryLoader.HistoryListSession session;
    public final ObservableSource first;
    public final ObservableSource second;
    public final ObservableSource third;

    public SourceMergeTransformer(NotificationHistoryLoader.HistoryListSession session,
            ObservableSource first, ObservableSource second, ObservableSource third) {
        this.session = session;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return Observable.concat(upstream, first, second, third);
    }
}
