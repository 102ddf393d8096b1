package app.listeners;

import app.chartdata.RecyclerScreen;
import app.chartdata.RecyclerScrollListener;
import app.chartdata.ScrollBarFragment;
import app.ui.BaseListItem;

import notification.history.NotificationHistoryItem;

/**
 * java.util.function.Consumer chosen by kind; target is the captured scroll-bar listener. Kind 11
 * (the scroll bar came to rest after the user moved it): the timeline scrolls to its first history
 * row whose two-hour bucket (stableId, local time) is not after the one the bar shows
 * (lastScrollTime, the same kind of bucket). With no such row the timeline stays where it is.
 */
public final class ScreenConsumer implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public ScreenConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        RecyclerScreen screen = (RecyclerScreen) obj;
        ScrollBarFragment bar = ((RecyclerScrollListener) this.target).owner;
        int count = screen.adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            BaseListItem item = screen.adapter.getItem(i);
            if (item instanceof NotificationHistoryItem && ((NotificationHistoryItem) item).stableId <= bar.lastScrollTime) {
                screen.scrollHelper.animateScrollTo(i);
                return;
            }
        }
    }
}
