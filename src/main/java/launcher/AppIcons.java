package launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.notify2.AppInfoCache;
import app.pkg.PackageUser;

/**
 * The app icon cache under the name app.callback.ActionHandler uses: app.notify2.AppInfoCache.
 * cacheSize is the cache's bufferSize (ActionHandler kind 1 reads it only to load the class).
 */
public final class AppIcons {
    public static final int cacheSize = AppInfoCache.bufferSize;

    private AppIcons() {
    }

    public static Drawable getAppIcon(Context context, Object app) {
        return AppInfoCache.getAppIcon(context, (PackageUser) app);
    }
}
