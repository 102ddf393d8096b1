package reactive;

import app.events.EventTracker;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Callers' other name for EventTracker.trackSingle (SnoozeTimes): bind(id, scope, autoRetry) is
 * the converter that ends the subscription at the next request of the same id and scope object.
 * A delegate.
 */
public final class LifecycleTransformers {

    public static AutoDisposeConverter bind(int id, Object scope, boolean autoRetry) {
        return EventTracker.trackSingle(id, scope, autoRetry);
    }
}
