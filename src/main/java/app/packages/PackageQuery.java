package app.packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.List;

/**
 * The device-identity inputs that DeviceFingerprint.computeFingerprint hashes besides the install
 * time. The call site shows only the types; the behaviour follows the names (guess).
 */
public final class PackageQuery {
    /**
     * The flags of the installed-packages query: none.
     */
    public static int defaultQuery = 0;

    private PackageQuery() {
    }

    /**
     * A key of the device the context runs on: its Settings.Secure ANDROID_ID (null when unset).
     */
    public static Object contextKey(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The packages installed for the current user, queried with the given flags.
     */
    public static PackageInfo[] installedPackages(PackageManager packageManager, int flags) {
        List<PackageInfo> packages = packageManager.getInstalledPackages(flags);
        return packages.toArray(new PackageInfo[0]);
    }
}
