/*
 * Fixes three package notifications as final no-ops. Subclasses then implement only the added and
 * removed callbacks that LauncherApps.Callback leaves abstract.
 */
package listeners;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

public abstract class PackageChangeCallback extends LauncherApps.Callback {
    @Override
    public final void onPackageChanged(String str, UserHandle userHandle) {
    }

    @Override
    public final void onPackagesAvailable(String[] strArr, UserHandle userHandle, boolean z) {
    }

    @Override
    public final void onPackagesUnavailable(String[] strArr, UserHandle userHandle, boolean z) {
    }
}
