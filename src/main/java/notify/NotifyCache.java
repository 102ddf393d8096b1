/*
 * Holds notification state shared as statics: a pending-key set, the float map that
 * CachedFloatSupplier fills, and two settings read when the class loads.
 */
package notify;

import app.codec.AppUtils;
import app.constants.ConstantsHolder;
import app.notification.SettingsReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NotifyCache {

    public final static HashSet<String> pendingKeys = new HashSet<>();
    public static final HashMap<String, Float> scores = new HashMap<>();
    /**
     * Read once at class load; later settings changes show up only if this field is reassigned.
     */
    public static boolean enabled = SettingsReader.isFeatureEnabled();
    public static Set<String> blockedPackages = SettingsReader.getPrefs().getStringSet(AppUtils.decode(-12010589787486L), ConstantsHolder.lookupTable);


    public static final HashMap getFloatCache() {
        return scores;
    }


}
