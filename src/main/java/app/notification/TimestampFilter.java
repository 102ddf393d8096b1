/*
 * An RxJava predicate that keeps records whose postTime and dismissTime are both at or before the
 * timestamp. Records never dismissed have dismissTime -1, so postTime alone decides for them.
 */
package app.notification;

import app.notification5.NotificationRecord;

public final class TimestampFilter implements io.reactivex.functions.Predicate {
    public final long timestamp;

    public TimestampFilter(long j) {
        this.timestamp = j;
    }

    @Override
    public final boolean test(Object obj) {
        return this.timestamp >= ((NotificationRecord) obj).postTime && this.timestamp >= ((NotificationRecord) obj).dismissTime;
    }
}
