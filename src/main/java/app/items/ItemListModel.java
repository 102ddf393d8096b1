/*
 * List adapter fed from an in-memory list. addItems appends to items3 and calls loadItems,
 * createItemsSource replays items3 as an Observable, and ItemFetcher casts each emitted object
 * back to BaseListItem.
 */
package app.items;

import androidx.appcompat.widget.t0_2;

import app.lifecycle.ComponentHost;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.view.ActionConsumer;

import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class ItemListModel extends BindingListAdapter {

    /**
     * addItems never clears this, so each call adds to the items stored by earlier calls.
     */
    public final ArrayList items3 = new ArrayList();

    public final void addItems(BaseListItem... items) {
        Stream<BaseListItem> of = Stream.of(items);
        ArrayList items2 = this.items3;
        t0_2.i(4, of).forEach(new ActionConsumer(2, items2));
        // The reload comes after the items are appended, so the new source sees them.
        loadItems();
    }

    @Override
    public final ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
        return new ItemFetcher(this);
    }

    @Override
    public final Observable<Object> createItemsSource() {
        // fromIterable walks the list on subscription, so it emits whatever items3 holds at that
        // moment.
        return Observable.fromIterable(this.items3);
    }
    public ItemListModel(ComponentHost componentHost) {
        super(componentHost);
    }

    public static final class ItemFetcher extends BindingListAdapter.ItemFetcher {
        @Override
        public final BaseListItem fetchItem(Object obj) {
            // Each source object is already a BaseListItem, so it is returned as is.
            return (BaseListItem) obj;
        }

        public ItemFetcher(BindingListAdapter listAdapter) {
            super(listAdapter);
        }
    }

    /** Callers' name for addItems on the still empty list (app.listeners.ActionConsumer kind 12, PlanScreen's rows; nulls are dropped). */
    public final void setItems(BaseListItem... items) {
        addItems(items);
    }
}
