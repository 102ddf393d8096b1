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
    public final io.reactivex.ObservableSource a(io.reactivex.Observable upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = (ConfigHolder) this.fetcher;
                // When filtering is disabled, the stream passes through with no extra stage.
                if (!holder.outer.filterDisabled) {
                    ActionDispatcher2 dispatcher = new ActionDispatcher2(0, holder);
                    upstream.getClass();
                    return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, dispatcher);
                }
                return upstream;
            case 1:
                NotificationSection.BillingCallback billingCallback = (NotificationSection.BillingCallback) this.fetcher;
                billingCallback.getClass();
                // Type 1 maps the collected result rather than single items, then hands it to
                // ConfigDispatcher(9).
                yd.r0_2 collected = upstream.toList();
                ActionDispatcher2 dispatcher2 = new ActionDispatcher2(7, billingCallback);
                zd.k_2 mapped = new zd.k_2<>(collected, dispatcher2);
                ConfigDispatcher configDispatcher = new ConfigDispatcher(9);
                return new xd.a_2<>(mapped, configDispatcher);
            case 2:
                FilterViewModel.Holder holder2 = (FilterViewModel.Holder) this.fetcher;
                holder2.getClass();
                // The comparator works on FilterCard, so the stream is narrowed to that type
                // before sorting and widened back to BaseListItem afterwards.
                return upstream.cast(FilterCard.class).C(FilterViewModel.createComparator(holder2.outer)).f(BaseListItem.class);
            default:
                // History sessions delegate their ordering to sortByTime.
                return NotificationHistoryLoader.HistoryListSession.sortByTime(
                        (NotificationHistoryLoader.HistoryListSession) this.fetcher, upstream);
        }
    }
}
