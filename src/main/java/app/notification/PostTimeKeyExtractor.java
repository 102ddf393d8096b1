package app.notification;

import java.util.function.ToLongFunction;

import app.notification5.NotificationRecord;

/**
 * Supplies the key for postTimeComparator.
 */
public final class PostTimeKeyExtractor implements ToLongFunction {

    // Negated so that later posts sort first.
    @Override
    public final long applyAsLong(Object obj) {
        // Negation overflows only for Long.MIN_VALUE.
        return -((NotificationRecord) obj).postTime;
    }
}
