/*
 * A Function given to computeIfAbsent that opens the MMKV store for a preference name and wraps it
 * in a new MmkvSharedPreferences.
 */
package app.prefs;

import java.util.function.Function;
import app.startup.MainApplication;
import app.view.App;

public final class PreferenceLoader implements Function {
    public final MmkvPreferenceManager manager;

    public PreferenceLoader(MmkvPreferenceManager mmkvPreferenceManager, PreferenceProvider host) {
        this.manager = mmkvPreferenceManager;
    }

    @Override
    public final Object apply(Object obj) {
        MmkvPreferenceManager manager2 = this.manager;
        String str = (String) obj;
        manager2.getClass();
        // The store id is the hashed name, not the raw one. The null directory makes openMmkv use
        // the pref folder under the app's files directory.
        String hashName = MmkvPreferenceManager.hashName(str);
        int unsetProcess = MainApplication.UNSET_PROCESS;
        return new MmkvSharedPreferences(MmkvPreferenceManager.openMmkv((MainApplication) App.instance, hashName, null));
    }
}
