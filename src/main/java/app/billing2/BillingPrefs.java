package app.billing2;

import app.codec.AppUtils;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;

/**
 * The purchase and trial state, kept in its own preference store. One instance per process.
 */
public final class BillingPrefs {
    public static final BillingPrefs INSTANCE = new BillingPrefs();
    /** The same instance under the name some callers use. */
    public static final BillingPrefs instance = INSTANCE;

    /** Opened on first use of the class, once the application is attached. */
    public static final MmkvSharedPreferences prefs = MmkvPreferenceManager.instance.getPreferences("billing");
    /** The same store under the names some callers use. */
    public static final MmkvSharedPreferences store = prefs;
    public static final MmkvSharedPreferences preferences = prefs;

    private BillingPrefs() {}

    /** The clock that trial and purchase periods are measured against. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long currentTime() {
        return currentTimeMillis();
    }

    /** The order status that BillingManager stores under the same key. */
    public int getStatus() {
        return prefs.getInt(AppUtils.decode(-2108031242601L), 0);
    }
}
