package events;

import com.uber.autodispose.AutoDisposeConverter;

import app.events.EventTracker;

/**
 * The app-wide event scope under the name the main screen's presenters use (app.events.EventTracker
 * is the tracker).
 */
public final class AppEvents {
    private AppEvents() {
    }

    /** Subscriptions that live as long as the app (EventTracker's unbound converter). */
    public static AutoDisposeConverter appScope() {
        return EventTracker.defaultSingle();
    }
}
