/*
 * Orders records newest first by negating post times: times 200 and 100 compare as -200 and -100,
 * so 200 comes first.
 */
package notify;

import app.notification5.NotificationRecord;

import java.util.Comparator;

public final class PostTimeComparator<T> implements Comparator<NotificationRecord> {

    @Override
    public final int compare(final NotificationRecord r1, final NotificationRecord r2) {
        return Long.compare(-r1.postTime, -r2.postTime);
    }

}
