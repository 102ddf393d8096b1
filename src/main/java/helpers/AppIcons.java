package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.util.Pair;

import app.pkg.PackageUser;
import app.notify2.ThemeCache;

/**
 * An app's icon with its scale (NotificationTasks: the statistics row's icon and alpha). A
 * delegate: load(ctx, app) = ThemeCache.createScaledIcon(ctx, app), a
 * Pair<Drawable, Float>.
 */
public final class AppIcons {

    public static Pair<Drawable, Float> load(Context context, PackageUser app) {
        return ThemeCache.createScaledIcon(context, app);
    }
}
