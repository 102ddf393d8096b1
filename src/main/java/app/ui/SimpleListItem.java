/*
 * A list item defined only by a view type, which it also returns as its span count. Two items
 * match whenever their view types are equal, and the layout id is 0.
 */
package app.ui;

import app.lifecycle.ComponentHost;

public class SimpleListItem extends BaseListItem {
    public final int viewType;

    public SimpleListItem(ComponentHost context, int type) {
        super(context);
        this.viewType = type;
    }

    @Override // app.ui.BaseListItem
    public final boolean matchesItem(BaseListItem item) {
        return item.getViewType() == viewType;
    }

    @Override // app.ui.BaseListItem
    public final int getViewType() {
        return viewType;
    }

    @Override // app.ui.BaseListItem
    public final int getSpanCount() {
        return viewType;
    }

    @Override // app.ui.BaseListItem
    public final int getLayoutId() {
        return 0;
    }
}
