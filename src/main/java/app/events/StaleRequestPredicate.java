/*
 * Applies the same test as StaleRequestFilter and is used by EventTracker.trackCompletable: an
 * event matches when its type and object hash equal this one's and its timestamp differs.
 */
package app.events;

public final class StaleRequestPredicate implements io.reactivex.functions.Predicate {

    public final Object key;
    public final long timestamp;
    public final int type;

    public StaleRequestPredicate(int type, long timestamp, Object key) {
        this.type = type;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean test(Object input) {
        EventTracker.TrackedEvent event = (EventTracker.TrackedEvent) input;
        // Two calls in the same millisecond for the same type and key cannot see each other's
        // events.
        return type == event.type
                && key.hashCode() == event.objectHash
                && event.timestamp != timestamp;
    }
}
