package app.notification3;

/**
 * Moved out of HistoryAppender: R8's inlined copy of NotificationCompat.MessagingStyle.addMessage
 * (add, then keep the latest 25); HistoryAppender calls addMessage instead. Kept here, out of the
 * build (README).
 */
final class HistoryAppenderLibraryCopy {
    void copy() {
        // MessagingStyle.addMessage(message)
        history.items.add(copy);
        if (history.items.size() > 25) {
            history.items.remove(0);
        }
    }
}
