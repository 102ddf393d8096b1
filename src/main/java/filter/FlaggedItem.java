package filter;

import app.lifecycle.ComponentHost;
import app.ui.BaseListItem;

/**
 * A list row that carries flags (1, 2, 4) that a flag filter can hide: the app picker's rows
 * (app.listeners.AppItemViewModel: 1 = system app, 2 = hidden app, 4 = app of another user),
 * which app.callback.ActionHandler kind 0 tests against the picker's flag filter.
 */
public abstract class FlaggedItem extends BaseListItem implements list.ListItem {
    public int flags;

    public FlaggedItem(ComponentHost host) {
        super(host);
    }
}
