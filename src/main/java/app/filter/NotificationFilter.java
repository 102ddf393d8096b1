package app.filter;

import app.chartdata.ScrollBarFragment;

import java.util.function.Consumer;

/**
 * The time bar row's click (app.listeners.MenuClickListener kind 8), given the row's sort type:
 * the history's time bar is opened (sorted by post time) for type 0, closed otherwise. The
 * builder only makes type 0 rows, so while the bar shows them this changes nothing (?: the site
 * passes only the sort type).
 */
public final class NotificationFilter implements Consumer<ScrollBarFragment> {
    public final int sortType;

    public NotificationFilter(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final void accept(ScrollBarFragment fragment) {
        fragment.setOpen(sortType == 0);
    }
}
