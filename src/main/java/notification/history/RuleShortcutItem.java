package notification.history;

import app.notification5.Rule;
import app.lifecycle.ComponentHost;
import app.ui.SimpleListItem;

import com.mirotra.nq.R;

/**
 * A rule found by the history search; clicking it opens the rules page on that rule.
 */
public final class RuleShortcutItem extends SimpleListItem implements NotificationItem {
    public final Rule rule;

    public RuleShortcutItem(ComponentHost host, Rule rule) {
        super(host, R.layout.rv_search_filter_rule_item);
        this.rule = rule;
    }
}
