package notify;

import app.util.j_2;

import android.text.TextUtils;

import base.ContextHolder;
import cache.Caches;
import app.util.common.CommonUtils;
import func.SwitchFactory;
import app.view.App;
import storage.KvStore;
import storage.KvStores;
import strings.TextMatcher;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;

import pe.u_2;

public final class FloatPreferences {
    public static final KvStore store;
    public static final List<Integer> shuffledDigits;

    static {
        KvStores stores = KvStores.instance;
        int state = App.state;
        App app = (App) ContextHolder.context;
        // Setup runs only while no root directory is set, so repeat loads do not initialise the
        // store again.
        if (stores.rootDir == null) {
            stores.rootDir = MMKV.initialize(app);
            KvStores.setup((App) ContextHolder.context, "9c724e5bd1e340aa6e2715698ccbdb90", null);
        }
        // Fetched or created under a fixed cache key, so every user shares one store.
        store = (KvStore) Caches.getOrCreate(stores.cache, "70e08d3a", new SwitchFactory(2, stores));
        // shuffledDigits holds 0 to 9 in an order randomised once per process, at class load.
        List list = u_2.e0(CommonUtils.listOfArgs(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}));
        Collections.shuffle(list);
        shuffledDigits = list;
    }

    /**
     * Returns null for empty text, a null hash key, or a missing entry.
     */
    public static Float findValue(String text) {
        j_2.f("text", text);
        boolean empty = TextUtils.isEmpty(text);
        Float result = null;
        if (empty) {
            return null;
        }
        String key = TextMatcher.hashKey(text);
        if (key != null) {
            // A stored value equal to Float.MIN_VALUE cannot be told apart from no entry, so it
            // also returns null.
            float value = store.getFloat(key, Float.MIN_VALUE);
            // Float.MIN_VALUE marks a missing entry
            if (value != Float.MIN_VALUE) {
                result = value;
            }
        }
        return result;
    }

}
