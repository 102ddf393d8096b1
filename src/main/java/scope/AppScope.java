package scope;

import app.view.App;

/**
 * The application as the scope object of app-wide requests (SnoozeTimes passes AppScope.get() to
 * LifecycleTransformers.bind, as other sites pass App.instance to EventTracker.trackSingle).
 */
public final class AppScope {

    public static Object get() {
        return App.instance;
    }
}
