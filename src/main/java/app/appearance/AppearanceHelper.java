package app.appearance;

import android.content.Context;

/**
 * The application's appearance switch (MainApplication applies it after the locale, in
 * attachBaseContext and on every configuration change). The setting it gets is on by default
 * from API 31; what it changes beyond remembering the current value is not visible from the
 * callers, so this only keeps the value for the app's themed screens to read.
 */
public final class AppearanceHelper {
    public static volatile boolean enabled;

    private AppearanceHelper() {
    }

    public static void apply(Context context, boolean enabled) {
        AppearanceHelper.enabled = enabled;
    }
}
