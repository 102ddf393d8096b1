package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.drawable.DrawableHelper;
import app.startup.MainApplication;
import app.view.App;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class MmkvPreferenceManager {
    public String mmkv;
    public final HashMap preferences = new HashMap();
    public final HashMap listeners = new HashMap();

    public static final MmkvPreferenceManager instance = new MmkvPreferenceManager();
    public static final MmkvPreferenceManager INSTANCE = instance;

    public static MmkvPreferenceManager getInstance() {
        return (MmkvPreferenceManager) instance;
    }

    /**
     * The store id depends only on the name's hashCode plus a fixed suffix; firstNonNull picks
     * between the digest and the salted text.
     */
    public static String hashName(String str) {
        String salted = str.hashCode() + "a#@";
        return (String) DrawableHelper.valueOrDefault(md5Hex(salted), salted);
    }

    public static MMKV openMmkv(MainApplication mainApplication, String str, String str2) {
        // An empty or null directory defaults to files/pref.
        if (TextUtils.isEmpty(str2)) {
            str2 = mainApplication.getFilesDir().getAbsolutePath() + "/pref";
        }
        // TextUtils.isEmpty(null) is always true, so the package name is always passed here.
        return MMKV.mmkvWithID(str, MMKV.MULTI_PROCESS_MODE, TextUtils.isEmpty(null) ? mainApplication.getPackageName() : null, str2);
    }

    public final MmkvSharedPreferences getPreferences(String str) {
        int unsetProcess = MainApplication.UNSET_PROCESS;
        return loadPreferences((MainApplication) App.instance, str);
    }

    public final MmkvSharedPreferences loadPreferences(PreferenceProvider host, String str) {
        // MMKV is initialized once, lazily, before the first store is opened; a fixed-id store is
        // opened alongside it.
        if (this.mmkv == null) {
            this.mmkv = MMKV.initialize((Context) host);
            int unsetProcess = MainApplication.UNSET_PROCESS;
            openMmkv((MainApplication) App.instance, "9c724e5bd1e340aa6e2715698ccbdb90", null);
        }
        // One instance per name, cached in preferences.
        // The listener, the main thread and rx threads open stores at once: one at a time here.
        synchronized (this.preferences) {
            return (MmkvSharedPreferences) this.preferences.computeIfAbsent(str, new PreferenceLoader(this, host));
        }
    }

    /** The MD5 of the text as 32 lower-case hex digits, or null when MD5 is unavailable. */
    private static String md5Hex(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
    /** The name app.binding2.MappingFunction kind 2 gives hashName (the store id of a preference name). */
    public static String mmapIdFor(String name) {
        return hashName(name);
    }
}
