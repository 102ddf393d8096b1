package app.core;

import android.app.Application;

/**
 * The running application, for code that has no Context at hand (app.binding2.MappingFunction
 * kind 2 opens preference stores with it). Set by app.view.App.attachBaseContext.
 */
public final class AppContext {
    public static Application application;

    private AppContext() {
    }
}
