/*
 * A change listener that each MmkvSharedPreferences adds to itself. It relays key changes to the
 * Android OnSharedPreferenceChangeListeners registered on its own store and ignores clears.
 */
package app.prefs;

public final class ListenerForwarder implements MmkvSharedPreferences.ChangeListener {
    public final MmkvSharedPreferences preferences;

    public ListenerForwarder(MmkvSharedPreferences mmkvSharedPreferences) {
        this.preferences = mmkvSharedPreferences;
    }

    @Override
    public final void onChanged(MmkvSharedPreferences mmkvSharedPreferences, String str) {
        MmkvSharedPreferences.notifySystemListeners(this.preferences, mmkvSharedPreferences, str);
    }

    @Override
    public final void onCleared() {
    }
}
