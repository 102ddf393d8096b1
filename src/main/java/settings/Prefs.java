package settings;

import app.notification.SettingsReader;
import app.prefs.MmkvSharedPreferences;

/**
 * The app's settings store under the name SelectionFragment imports: SettingsReader's preferences
 * (the same MmkvSharedPreferences). Written by G4a3 as a delegate.
 */
public enum Prefs {
    INSTANCE;

    public final MmkvSharedPreferences preferences = SettingsReader.getPrefs();
}
