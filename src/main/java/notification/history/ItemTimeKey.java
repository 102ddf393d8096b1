package notification.history;

import java.util.Comparator;

/**
 * The order of the history rows (HistoryListSession.sortByTime), newest first: by post time while
 * the time bar sorts by post time (ScrollBarFragment.sortByPost), else by dismiss time, with the
 * notifications still showing (dismiss time -1) on top. Equal times go newest post first; rows that
 * are not history rows go last.
 */
public final class ItemTimeKey implements Comparator<Object> {
    public final NotificationHistoryLoader.HistoryListSession session;

    public ItemTimeKey(NotificationHistoryLoader.HistoryListSession session) {
        this.session = session;
    }

    public final long timeOf(Object row) {
        if (!(row instanceof NotificationHistoryItem)) {
            return Long.MIN_VALUE;
        }
        NotificationHistoryItem item = (NotificationHistoryItem) row;
        if (session.historyStore.sortByPost) {
            return item.notification.postTime;
        }
        return item.notification.dismissTime == -1 ? Long.MAX_VALUE : item.notification.dismissTime;
    }

    @Override
    public final int compare(Object a, Object b) {
        int byTime = Long.compare(timeOf(b), timeOf(a));
        if (byTime != 0 || !(a instanceof NotificationHistoryItem) || !(b instanceof NotificationHistoryItem)) {
            return byTime;
        }
        return Long.compare(((NotificationHistoryItem) b).notification.postTime, ((NotificationHistoryItem) a).notification.postTime);
    }
}
