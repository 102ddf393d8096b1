package items;

import app.lifecycle.ComponentHost;
import app.ui.SimpleListItem;

/**
 * A fixed row of one layout (TaskFactory kind 1 starts the rule selection list with the "all
 * rules" row, rv_search_filter_rule_item_all): a SimpleListItem under the decompiler's name.
 */
public final class LayoutItemFunction extends SimpleListItem {

    public LayoutItemFunction(ComponentHost host, int layout) {
        super(host, layout);
    }
}
