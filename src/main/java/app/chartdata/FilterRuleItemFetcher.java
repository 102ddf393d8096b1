/*
 * Item fetcher that wraps each Rule model in a FilterRuleItem bound to the selection adapter; the
 * constructor also registers a TaskFactory kind 1 listener for that adapter.
 */
package app.chartdata;

import app.notification5.Rule;
import app.notifications.TaskFactory;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

public final class FilterRuleItemFetcher extends BindingListAdapter.ItemFetcher {

    public final SelectionFragment.SelectionAdapter adapter;

    public FilterRuleItemFetcher(SelectionFragment.SelectionAdapter simpleAdapter) {
        super(simpleAdapter);
        this.adapter = simpleAdapter;
        this.addListener(new TaskFactory(1, simpleAdapter));
    }

    @Override
    public BaseListItem fetchItem(Object md) {
        // The model must be a Rule; any other type throws ClassCastException.
        return new FilterRuleItem(this.adapter, (Rule) md);
    }

}
