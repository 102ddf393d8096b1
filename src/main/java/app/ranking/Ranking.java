package app.ranking;

import app.notification5.NotificationRecord;

/**
 * A notification record paired with its rank (app.callback.CallbackDispatcher kind 13 pairs each
 * record with the rank it was given). No site builds that kind yet.
 */
public final class Ranking {
    /** The rank a record has before any is given (read, unused, by CallbackDispatcher kind 13). */
    public static int DEFAULT_RANK;

    public static final class Entry {
        public final NotificationRecord record;
        public final Integer rank;

        public Entry(NotificationRecord record, Integer rank) {
            this.record = record;
            this.rank = rank;
        }
    }
}
