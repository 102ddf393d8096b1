package detail;

import app.notification5.NotificationRecord;

/**
 * Shape only: the owner of app.callback.ActionHandler kind 10 (a kind no site builds): a detail
 * record and its list of entries, all of them or only those posted with the record (showAll).
 */
public final class DetailViewModel {
    public static int pageSize;

    public NotificationRecord record;
    public boolean showAll;

    /** One entry of the list. */
    public static final class Entry {
        public final NotificationRecord record;

        public Entry(NotificationRecord record) {
            this.record = record;
        }
    }
}
