package notification.history;

import app.ui.BaseListItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;

/**
 * One of the three extra row lists of the history screen (RecyclerScreen's primaryItems,
 * secondaryItems, tertiaryItems, by index 0..2) as a source of rows, merged into the history by
 * SourceMergeTransformer. Worked out from the one site (?): it emits the list's rows as they
 * are when the list is loaded.
 */
public final class HistorySource implements ObservableSource<BaseListItem> {
    public final NotificationHistoryLoader loader;
    public final int index;
    public final List<BaseListItem> items;

    public HistorySource(NotificationHistoryLoader loader, int index, List<BaseListItem> items) {
        this.loader = loader;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void subscribe(Observer<? super BaseListItem> observer) {
        Observable.fromIterable(items).subscribe(observer);
    }
}
