package app.notifications;

import com.mirotra.nq.R;

import counter.EventCounter;
import feed.FeedEntry;
import feed.FeedLoader;
import functions.BoundPredicate;
import functions.IndexedPredicate;
import items.Item;
import items.ItemAdapter;
import items.LayoutItemFunction;
import app.chartdata.SelectionFragment;
import timeline.TimelineViewModel;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Payload type depends on kind: 0 AtomicLong, 1 SelectionAdapter, 2 FeedLoader, anything else a
 * Pager. A mismatched payload throws ClassCastException when a() runs.
 */
public final class TaskFactory implements io.reactivex.ObservableTransformer {

    public final int kind;
    public final Object payload;

    public TaskFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {

        switch (kind) {
            case 0:
                // The same AtomicLong is handed to both EventCounter and DebounceFilter, so both
                // see one shared value.
                AtomicLong lastTime = (AtomicLong) payload;
                EventCounter counter = new EventCounter(1, lastTime);
                DebounceFilter filter = new DebounceFilter(lastTime);
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(
                        upstream.doOnEach(counter),
                        filter
                );
            case 1:
                SelectionFragment.SelectionAdapter adapter = (SelectionFragment.SelectionAdapter) payload;
                return upstream.startWith(new LayoutItemFunction(adapter, R.layout.rv_search_filter_rule_item_all));
            case 2:
                ItemAdapter.Loader loader = (FeedLoader) payload;
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream.cast(app.filter.FilterCard.class), new BoundPredicate(19, loader))
                        .cast(Item.class);
            default:
                // Covers kind 3 and every other value not matched above.
                TimelineViewModel.Pager pager = (TimelineViewModel.Pager) payload;
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(
                        new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, new BoundPredicate(20, pager)),
                        new IndexedPredicate(25)
                );
        }
    }
}
