/*
 * Builds RxJava transformers for list screens by type, casting the fetcher to the class each type
 * expects. Type 0 and the default filter items through a BaseDrawerBinding. Type 1 puts three
 * fixed layout rows ahead of the upstream items. Type 2 passes each filter card to
 * ActionConsumer(19) with a shared map and runs CountsUpdateTask with that map once the stream
 * completes.
 */
package app.callback;

import com.mirotra.nq.R;

import app.filter.CountsUpdateTask;
import app.filter.FilterCard;
import app.filter.FilterViewModel;
import notification.history.NotificationHistoryLoader;
import app.picker.NotificationSection;
import app.ui.ActionConsumer;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.ui.SimpleListItem;

import java.util.HashMap;

public final class LayoutTransformer implements io.reactivex.ObservableTransformer {

    public final int type;
    public final BindingListAdapter.ItemFetcher fetcher;

    public LayoutTransformer(BindingListAdapter.ItemFetcher itemFetcher, int i) {
        this.type = i;
        this.fetcher = itemFetcher;
    }

    @Override // io.reactivex.ObservableTransformer
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = (ConfigHolder) this.fetcher;
                holder.getClass();
                BaseDrawerBinding binding = new BaseDrawerBinding(0, holder);
                upstream.getClass();
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, binding);
            case 1:
                NotificationSection.BillingCallback billingCallback = (NotificationSection.BillingCallback) this.fetcher;
                // Three fixed rows, emitted in array order before any upstream item, all tied to
                // billingCallback.outer.
                BaseListItem[] headerItems = {
                        new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_header),
                        new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_apps),
                        new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_items_header)};
                upstream.getClass();
                io.reactivex.Observable headers = io.reactivex.Observable.fromArray(headerItems);
                // prepend the header items unless there are none
                return headers != io.reactivex.Observable.empty() ? io.reactivex.Observable.concat(headers, upstream) : upstream;
            case 2:
                BindingListAdapter.ItemFetcher holder2 = this.fetcher;
                holder2.getClass();
                // The map is created once per apply call and shared by both stages: the consumer
                // gets it for each card, and the update task gets it at completion.
                HashMap map = new HashMap<>();
                io.reactivex.Observable cards = upstream.cast(FilterCard.class);
                ActionConsumer consumer = new ActionConsumer(19, map);
                io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                io.reactivex.internal.operators.observable.ObservableDoOnEach counted = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(cards, consumer, defaultConsumer, defaultAction, defaultAction);
                // Runs as the onComplete action, so only after every card has reached the
                // consumer; a stream that ends in error skips it.
                CountsUpdateTask updateTask = new CountsUpdateTask((FilterViewModel) holder2.owner, map);
                // Casts back to BaseListItem for the adapter; a non-FilterCard item has already
                // failed the earlier cast with ClassCastException.
                return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(counted, defaultConsumer, defaultConsumer, updateTask, defaultAction).cast(BaseListItem.class);
            default:
                // The default expects a HistoryListSession and filters with BaseDrawerBinding type
                // 14.
                NotificationHistoryLoader.HistoryListSession session = (NotificationHistoryLoader.HistoryListSession) this.fetcher;
                session.getClass();
                BaseDrawerBinding binding2 = new BaseDrawerBinding(14, session);
                upstream.getClass();
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, binding2);
        }
    }
}
