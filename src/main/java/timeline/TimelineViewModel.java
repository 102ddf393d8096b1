package timeline;

import app.ui.BindingListAdapter;

/**
 * Holder of the decompiler's name for an item fetcher of the history list (TaskFactory kind 3 and
 * NotificationTasks kind 3 are handed the history session, NotificationHistoryLoader's
 * HistoryListSession, under this name).
 */
public final class TimelineViewModel {

    /** An item fetcher (app.ui.BindingListAdapter.BaseItemLoader implements it). */
    public interface Pager {
        /** The list the fetcher loads the items of (for the history session, the history list). */
        BindingListAdapter getOwner();
    }
}
