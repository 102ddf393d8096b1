package factories;

import notification.history.MoreNotificationsItem;
import notification.history.NotificationHistoryItem;

import kotlin.jvm.functions.Function0;

/**
 * The summary row of a folded batch of the history list, made on first use
 * (NotificationHistoryLoader's CollapseTransformer keeps one per notification key; R8-merged holder,
 * only kind 1 is built): kind 1 = the "more notifications" row
 * (notification.history.MoreNotificationsItem, whose binding, rv_more_notification, shows its
 * loadedCount and expands on click) after the batch's first row, in that row's list.
 */
public final class CollapsedItemFactory implements Function0<Object> {
    public final int kind;
    public final Object owner;
    public final NotificationHistoryItem first;

    public CollapsedItemFactory(int kind, Object owner, NotificationHistoryItem first) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        return new MoreNotificationsItem(first.delegate, first);
    }
}
