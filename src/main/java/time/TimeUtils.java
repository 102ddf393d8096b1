package time;

/**
 * Time comparisons of the notification filters.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * True when time lies no more than window milliseconds before now.
     */
    public static boolean isWithin(long now, long time, long window) {
        return now - time <= window;
    }
}
