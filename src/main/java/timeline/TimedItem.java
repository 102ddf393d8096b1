package timeline;

/**
 * A list item placed on the history timeline: getTime() is the two-hour window it falls in, the
 * same number ScrollTimerItem marks (a marker is inserted wherever the window changes).
 */
public interface TimedItem {
    long getTime();
}
