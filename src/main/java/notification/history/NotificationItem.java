package notification.history;

/**
 * Marks the rows of the notification history list.
 */
public interface NotificationItem {
}
