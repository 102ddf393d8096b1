package app.theme;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the stored theme choice to an activity before its views are created.
 */
public final class ThemeHelper {

    /**
     * With the dark theme chosen the activity is kept in night mode; otherwise it follows the
     * app-wide default night mode. Activities that are not AppCompat activities are left alone.
     */
    public static void applyTheme(Activity activity, boolean darkTheme) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatDelegate delegate = ((AppCompatActivity) activity).getDelegate();
        delegate.setLocalNightMode(darkTheme ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }
}
