package androidx.appcompat.widget;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/**
 * R8 API outline of the app (not AppCompat code): LauncherApps.getProfiles, API 26.
 */
public final class e1_2 {
    public static List<UserHandle> f(LauncherApps launcherApps) {
        return launcherApps.getProfiles();
    }
}
