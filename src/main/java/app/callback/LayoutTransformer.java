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

public final class LayoutTransformer implements ld.p_2 {

    public final int type;
    public final BindingListAdapter.ItemFetcher fetcher;

    public LayoutTransformer(BindingListAdapter.ItemFetcher itemFetcher, int i) {
        this.type = i;
        this.fetcher = itemFetcher;
    }

    @Override // ld.p_2
    public final ld.o_2 a(ld.l_2 upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = (ConfigHolder) this.fetcher;
                holder.getClass();
                BaseDrawerBinding binding = new BaseDrawerBinding(0, holder);
                upstream.getClass();
                return new yd.n<>(upstream, binding);
            case 1:
                NotificationSection.BillingCallback billingCallback = (NotificationSection.BillingCallback) this.fetcher;
                // Three fixed header rows, shown in this order ahead of the upstream items.
                BaseListItem[] headerItems = {
                        new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_header),
                        new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_apps),
                        new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_items_header)};
                upstream.getClass();
                ld.l_2 headers = ld.l_2.s(headerItems);
                // prepend the header items unless there are none
                return headers != yd.m_2.a ? ld.l_2.i(headers, upstream) : upstream;
            case 2:
                FilterViewModel.Holder holder2 = (FilterViewModel.Holder) this.fetcher;
                holder2.getClass();
                // The counts map is created once per call to a(), so every subscription to the
                // returned stream fills the same map.
                HashMap map = new HashMap<>();
                yd.z_2 cards = upstream.f(FilterCard.class);
                ActionConsumer consumer = new ActionConsumer(19, map);
                rd.a_2.e_2 defaultConsumer = rd.a_2.d;
                rd.a_2.d_2 defaultAction = rd.a_2.c;
                // The consumer records each card into the map as it passes. The default handlers
                // leave error and completion untouched.
                yd.i_2 counted = new yd.i_2<>(cards, consumer, defaultConsumer, defaultAction);
                CountsUpdateTask updateTask = new CountsUpdateTask(holder2, map);
                // updateTask sits in the action slot, so it runs as that stage's action with the
                // filled map rather than once per card.
                return new yd.i_2<>(counted, defaultConsumer, defaultConsumer, updateTask).f(BaseListItem.class);
            default:
                NotificationHistoryLoader.HistoryListSession session = (NotificationHistoryLoader.HistoryListSession) this.fetcher;
                session.getClass();
                // Same per-item binding as type 0, with binding type 14 and the history session as
                // its owner.
                BaseDrawerBinding binding2 = new BaseDrawerBinding(14, session);
                upstream.getClass();
                return new yd.n<>(upstream, binding2);
        }
    }
}
