package notification.history;

/**
 * Marks the rows of the notification history list.
 */
public interface NotificationItem extends items.KeyedItem {
    /**
     * The row's id for RecyclerScreen.scrollToItemWithId: a notification row's post time; rows that
     * show no notification have none (-1).
     */
    @Override
    default long getId() {
        return -1L;
    }
}
