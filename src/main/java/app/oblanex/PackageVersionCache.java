/*
 * Caches the app's own versionCode, read from the PackageManager on the first successful call.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.common.Logger;

public final class PackageVersionCache {

    public static final Logger logger = new Logger("PackageStateCache");

    public final Context context;
    /**
     * -1 means not yet loaded. The value stays -1 after a failed lookup, so the next call tries
     * again and a failure is reported as -1.
     */
    public int versionCode;

    public PackageVersionCache(Context context) {
        this.versionCode = -1;
        this.context = context;
    }

    public final int getVersionCode() {
        // Synchronized so that concurrent first callers do not both run the lookup before a value
        // is stored.
        synchronized (this) {
            if (this.versionCode == -1) {
                try {
                    String packageName = this.context.getPackageName();
                    this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    logger.log(Log.ERROR, "The current version of the app could not be retrieved", new Object[0]);
                }
            }
            return this.versionCode;
        }
    }
}
