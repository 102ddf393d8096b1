/*
 * List card for one filter rule in search results. It carries a RuleFilterKey built from its rule,
 * and getSpanCount returns the row's layout resource.
 */
package app.chartdata;

import com.mirotra.nq.R;

import app.filter.FilterCard;
import app.notification5.Rule;
import app.ui.BindingListAdapter;

public final class FilterRuleItem extends FilterCard {
    public final NotificationFilterViewModel.RuleFilterKey finder;

    public FilterRuleItem(BindingListAdapter adapter, Rule filterRule) {
        super(adapter, filterRule);

        this.finder = new NotificationFilterViewModel.RuleFilterKey(filterRule);
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_search_filter_rule_item;
    }
}
