package settings;

import app.notification.SettingsReader;
import app.prefs.MmkvSharedPreferences;

/**
 * The app's settings store under the name SelectionFragment imports: SettingsReader's preferences
 * (the same MmkvSharedPreferences). A delegate.
 */
public enum Prefs {
    INSTANCE;

    public final MmkvSharedPreferences preferences = SettingsReader.getPrefs();
}
