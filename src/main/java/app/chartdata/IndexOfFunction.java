/*
 * ToIntFunction that gives a list item's position in the loader's item list. A null item or a
 * lookup that throws yields -1.
 */
package app.chartdata;

import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import notification.history.NotificationHistoryLoader;

import java.util.function.ToIntFunction;

public final class IndexOfFunction implements ToIntFunction {
    public final NotificationHistoryLoader loader;

    public IndexOfFunction(NotificationHistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final int applyAsInt(Object obj) {
        // The loader is used through its BindingListAdapter type, so NotificationHistoryLoader
        // must be one.
        BindingListAdapter adapter = this.loader;
        BaseListItem item = (BaseListItem) obj;
        // -1 when the item is null or the lookup fails
        int index = -1;
        if (item != null) {
            try {
                index = adapter.itemList.indexOf(item);
            } catch (Exception e) {}
        }
        return index;
    }
}
