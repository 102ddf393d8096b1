/*
 * A Predicate over EventTracker.TrackedEvent that passes an event with the same type and key hash
 * but a different timestamp. This excludes the event stamped by the call that created the filter.
 */
package app.events;

public final class StaleRequestFilter implements io.reactivex.functions.Predicate {

    public final Object key;
    public final long timestamp;
    public final int type;

    public StaleRequestFilter(int type, long timestamp, Object key) {
        this.type = type;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean test(Object input) {
        EventTracker.TrackedEvent event = (EventTracker.TrackedEvent) input;
        // For example, with type 3 and the same key, timestamps 1000 and 1005 match, but an event
        // stamped 1000 against a filter stamped 1000 does not.
        return type == event.type
                && key.hashCode() == event.objectHash
                && event.timestamp != timestamp;
    }
}
