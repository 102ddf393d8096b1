package notification.history;

import app.ui.BaseListItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the sorted history rows into the timeline's three sections (HistorySource 0, 1, 2, in
 * that order), each keeping the rows' order; rows that show no notification follow them.
 */
public final class SourceMergeTransformer implements ObservableTransformer<BaseListItem, BaseListItem> {
    public final NotificationHistoryLoader.HistoryListSession session;
    public final HistorySource[] sections;

    public SourceMergeTransformer(NotificationHistoryLoader.HistoryListSession session,
            HistorySource first, HistorySource second, HistorySource third) {
        this.session = session;
        this.sections = new HistorySource[]{first, second, third};
    }

    public final List<BaseListItem> merge(List<BaseListItem> rows) {
        List<List<NotificationHistoryItem>> bySection = new ArrayList<>();
        for (int i = 0; i < sections.length; i++) {
            bySection.add(new ArrayList<>());
        }
        List<BaseListItem> others = new ArrayList<>();
        for (BaseListItem row : rows) {
            if (row instanceof NotificationHistoryItem) {
                bySection.get(HistorySource.sectionOf((NotificationHistoryItem) row)).add((NotificationHistoryItem) row);
            } else {
                others.add(row);
            }
        }
        List<BaseListItem> merged = new ArrayList<>();
        for (int i = 0; i < sections.length; i++) {
            merged.addAll(sections[i].rows(bySection.get(i)));
        }
        merged.addAll(others);
        return merged;
    }

    @Override
    public final ObservableSource<BaseListItem> apply(Observable<BaseListItem> upstream) {
        return upstream.toList().flatMapObservable(rows -> Observable.fromIterable(merge(rows)));
    }
}
