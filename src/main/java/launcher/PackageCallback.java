package launcher;

import android.os.UserHandle;

import app.notify2.PackageChangeReceiver;

import listeners.PackageChangeCallback;

/**
 * The LauncherApps callback app.callback.ActionHandler kind 1 registers (AppInfoCache.loadAppList),
 * under the name that site uses: app.notify2.PackageChangeReceiver's work (an install or removal
 * clears the cached app list).
 */
public final class PackageCallback extends PackageChangeCallback {
    public final PackageChangeReceiver receiver = new PackageChangeReceiver();

    @Override
    public final void onPackageAdded(String packageName, UserHandle userHandle) {
        this.receiver.onPackageAdded(packageName, userHandle);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle userHandle) {
        this.receiver.onPackageRemoved(packageName, userHandle);
    }
}
