package app.packageinfo;

import android.content.Context;

/**
 * The asset-pack component's source of the app's context for package lookups (built by
 * PackageStateCacheFactory; the component resolves it without calling it).
 */
public final class PackageInfoProvider {
    public final Context context;

    public PackageInfoProvider(Context context) {
        this.context = context;
    }
}
