/*
 * Builds more RxJava transformers for list screens by type. Type 0 filters through
 * ActionDispatcher2 unless the holder's outer object has filterDisabled set. Type 1 collects the
 * whole stream into one list, maps it with ActionDispatcher2 type 7 and turns it back into an
 * observable through ConfigDispatcher type 9. Type 2 sorts filter cards with the view model's
 * comparator, and the default hands the stream to HistoryListSession.sortByTime.
 */
package app.callback;

import com.mirotra.base.util.ConfigDispatcher;

import app.filter.FilterCard;
import app.filter.FilterViewModel;
import notification.history.NotificationHistoryLoader;
import app.picker.NotificationSection;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

public final class RxTransformer implements io.reactivex.ObservableTransformer {

    public final int type;
    public final BindingListAdapter.ItemFetcher fetcher;

    public RxTransformer(BindingListAdapter.ItemFetcher fetcher, int i) {
        this.type = i;
        this.fetcher = fetcher;
    }

    @Override // io.reactivex.ObservableTransformer
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = (ConfigHolder) this.fetcher;
                if (!holder.outer.filterDisabled) {
                    ActionDispatcher2 dispatcher = new ActionDispatcher2(0, holder);
                    upstream.getClass();
                    return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, dispatcher);
                }
                return upstream;
            case 1:
                NotificationSection.BillingCallback billingCallback = (NotificationSection.BillingCallback) this.fetcher;
                billingCallback.getClass();
                // toList waits for upstream to complete, so nothing is emitted until the source
                // finishes.
                io.reactivex.Single collected = upstream.toList();
                ActionDispatcher2 dispatcher2 = new ActionDispatcher2(7, billingCallback);
                io.reactivex.Single mapped = collected.map(dispatcher2);
                ConfigDispatcher configDispatcher = new ConfigDispatcher(9);
                return mapped.flatMapObservable(configDispatcher);
            case 2:
                BindingListAdapter.ItemFetcher holder2 = this.fetcher;
                holder2.getClass();
                // sorted also buffers every item until completion, and a non-FilterCard item fails
                // the cast.
                return upstream.cast(FilterCard.class).sorted(FilterViewModel.createComparator((FilterViewModel) holder2.owner)).cast(BaseListItem.class);
            default:
                return NotificationHistoryLoader.HistoryListSession.sortByTime(
                        (NotificationHistoryLoader.HistoryListSession) this.fetcher, upstream);
        }
    }
}
