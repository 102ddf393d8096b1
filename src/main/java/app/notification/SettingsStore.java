package app.notification;

import app.prefs.MmkvSharedPreferences;

/**
 * The app's settings store under the name app.listeners.ActionClickListener uses:
 * SettingsReader.getPrefs().
 */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static MmkvSharedPreferences getInstance() {
        return SettingsReader.getPrefs();
    }
}
