package rom;

import android.content.Context;
import android.text.TextUtils;

import com.mirotra.base.util.MiuiVersionChecker;

/**
 * ROM checks (app.chartdata.NotificationCheckConsumer).
 */
public final class RomUtil {
    private RomUtil() {
    }

    /**
     * Whether the device runs MIUI: it has a MIUI version name. Computed once, then cached in
     * MiuiVersionChecker.cachedIsMiui.
     */
    public static boolean isMiui(Context context) {
        if (MiuiVersionChecker.cachedIsMiui == null) {
            MiuiVersionChecker.cachedIsMiui = !TextUtils.isEmpty(MiuiVersionChecker.getMiuiVersionName());
        }
        return MiuiVersionChecker.cachedIsMiui;
    }
}
