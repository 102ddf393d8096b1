package androidx.appcompat.widget;

import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/**
 * R8 API outline of the app (not AppCompat code): LauncherApps.getApplicationInfo, API 26.
 */
public final class w_2 {
    public static ApplicationInfo b(LauncherApps launcherApps, String packageName, int flags,
                                    UserHandle user) throws PackageManager.NameNotFoundException {
        return launcherApps.getApplicationInfo(packageName, flags, user);
    }
}
