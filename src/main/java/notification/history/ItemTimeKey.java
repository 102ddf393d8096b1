package notification.history;

import java.util.function.ToLongFunction;

/**
 * The time a history row is sorted by (HistoryListSession.sortByTime): the notification's post
 * time while the time bar sorts by post time (ScrollBarFragment.sortByPost), else its dismiss
 * time; other rows sort as 0 (?).
 */
public final class ItemTimeKey implements ToLongFunction<Object> {
    public final NotificationHistoryLoader.HistoryListSession session;

    public ItemTimeKey(NotificationHistoryLoader.HistoryListSession session) {
        this.session = session;
    }

    @Override
    public final long applyAsLong(Object row) {
        if (!(row instanceof NotificationHistoryItem)) {
            return 0L;
        }
        NotificationHistoryItem item = (NotificationHistoryItem) row;
        return session.historyStore.sortByPost ? item.notification.postTime : item.notification.dismissTime;
    }
}
