package app.view;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static App instance;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Set in attachBaseContext, so instance is available before onCreate and is null only
        // before this point.
        instance = this;
        App.context = this;
        app.core.AppContext.application = this;
    }

    /** Class-init residue read by notify.FloatPreferences (R8 left the read, the value is unused). */
    public static int state;

    /** The application as a Context (WorkModeCheck reads it), set with instance. */
    public static Context context;
}
