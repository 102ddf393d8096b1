/*
 * Opens one MMKV-backed preference store when the class loads and reads float values from it,
 * keyed by a digest of the lookup text. Class loading also fixes a random order of the digits 0 to
 * 9, which stays the same until the class is loaded again.
 */
package notify;

import app.util.NullChecks;

import android.text.TextUtils;

import app.prefs.PreferenceLoader;
import app.prefs.PreferenceProvider;
import app.util.common.CommonUtils;
import app.startup.MainApplication;
import app.view.App;
import app.prefs.MmkvSharedPreferences;
import app.prefs.MmkvPreferenceManager;
import app.util.MiscUtils;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FloatPreferences {
    public static final MmkvSharedPreferences store;
    public static final List<Integer> shuffledDigits;

    static {
        MmkvPreferenceManager stores = MmkvPreferenceManager.instance;
        int state = App.state;
        App app = (App) App.instance;
        // MMKV is initialized only when the manager holds no instance yet, so later loads reuse
        // the existing one.
        if (stores.mmkv == null) {
            stores.mmkv = MMKV.initialize(app);
            MmkvPreferenceManager.openMmkv((MainApplication) App.instance, "9c724e5bd1e340aa6e2715698ccbdb90", null);
        }
        // The lock on the manager's map makes the get-or-create step atomic, so every caller
        // asking for this store name gets the same instance.
        synchronized (stores.preferences) {
            store = (MmkvSharedPreferences) stores.preferences.computeIfAbsent("70e08d3a", new PreferenceLoader(stores, (PreferenceProvider) App.instance));
        }
        List list = CollectionsKt.toMutableList((java.util.Collection) CommonUtils.listOfArgs(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}));
        // Shuffled once here; for example, one run may hold [3, 0, 7, ...] and the next run a
        // different order.
        Collections.shuffle(list);
        shuffledDigits = list;
    }

    public static Float findValue(String text) {
        NullChecks.checkParameter("text", text);
        boolean empty = TextUtils.isEmpty(text);
        Float result = null;
        if (empty) {
            return null;
        }
        // Empty text has already returned null; otherwise the hex digest becomes the stored key,
        // and a null digest yields null.
        String key = MiscUtils.sha1Hex(text);
        if (key != null) {
            float value = store.getFloat(key, Float.MIN_VALUE);
            // Float.MIN_VALUE marks a missing entry
            if (value != Float.MIN_VALUE) {
                result = value;
            }
        }
        return result;
    }


    /** LormeViaPresenter's names: the store and findValue. */
    public static final MmkvSharedPreferences prefs = store;

    public static Float getFloatOrNull(String text) {
        return findValue(text);
    }
}
