/*
 * Persists a set of integer ids as one delimited string, plus a running maximum id, in an
 * MMKV-backed preference file. getStorage initialises MMKV on first use before returning that
 * file. saveIds reads the stored ids through loadIds and writes the merged set back, so each call
 * sees the result of the previous one.
 */
package app.notification;

import android.text.TextUtils;

import app.codec.AppUtils;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.startup.MainApplication;
import java.util.Objects;
import app.view.App;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public final class IdStore {
    private static final String KEY_IDS = AppUtils.revealString(-12869583246686L);
    private static final String KEY_MAX = AppUtils.revealString(-12315532465502L);

    public static int[] loadIds() {
        String ids = (String) Objects.requireNonNullElse(getStorage().getString(KEY_IDS, AppUtils.revealString(-12843813442910L)), AppUtils.revealString(-12848108410206L));
        // Empty pieces are dropped, so an empty stored string gives an empty array; a piece that
        // is not a number makes parseInt throw.
        return Stream.of(ids.split(AppUtils.revealString(-12860993312094L))).filter(k -> !TextUtils.isEmpty(k)).mapToInt(Integer::parseInt).toArray();
    }

    public static void saveIds(int[] idKeys) {
        // Stored ids come before new ones and distinct keeps the first occurrence, so saving [3,
        // 5] over stored [5, 1] writes 5, 1, 3 in that order.
        String idsStr = IntStream.concat(Arrays.stream(loadIds()), Arrays.stream(idKeys)).distinct().mapToObj(String::valueOf).collect(Collectors.joining(AppUtils.revealString(-12860993312094L)));
        getStorage().setString(KEY_IDS, idsStr);
    }

    public static int getMaxId() {
        return getStorage().getInt(KEY_MAX, 0);
    }

    public static void updateMaxId(int id) {
        // The maximum only grows: it starts at 0 when unset, and an equal or smaller id leaves it
        // unchanged.
        if (id > getMaxId()) {
            getStorage().setInt(id, KEY_MAX);
        }
    }

    public static MmkvSharedPreferences getStorage() {
        MmkvPreferenceManager manager = MmkvPreferenceManager.INSTANCE;
        MainApplication application = (MainApplication) App.instance;
        String name = AppUtils.revealString(-12238223054174L);
        // MMKV is set up once per process, on the first call that finds the manager's mmkv field
        // empty.
        if (manager.mmkv == null) {
            manager.mmkv = MMKV.initialize(application);
            MmkvPreferenceManager.openMmkv((MainApplication) App.instance, "9c724e5bd1e340aa6e2715698ccbdb90", null);
        }
        return manager.getPreferences(name);
    }
}
