/*
 * Serves theme colour schemes and scaled app icons through cache handles from CacheFunctionUtil,
 * passing a supplier object and a key array to computeCached for each request. themeColors
 * supplies a ContextTask of code 0 with no key objects. tintDrawable keys on the drawable and
 * falls back to themeColors when there is none, and createScaledIcon keys on the PackageUser.
 */
package app.notify2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.util.Pair;
import app.pkg.PackageUser;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;
import palette.ColorScheme2;

public final class ThemeCache {
    public static final CacheFunctionUtil.CacheHandle themeCache = CacheFunctionUtil.get(R.id.func_theme);
    public static final CacheFunctionUtil.CacheHandle iconCache = CacheFunctionUtil.get(R.id.func_theme);
    public static final CacheFunctionUtil.CacheHandle tintCache = CacheFunctionUtil.get(R.id.func_theme);
    public static final CacheFunctionUtil.CacheHandle drawableCache = CacheFunctionUtil.get(R.id.func_theme);

    public static ColorScheme2 tintDrawable(final Context context, Drawable drawable) {
        // Without a drawable the plain theme colours come back, taken through the theme cache
        // rather than the drawable cache.
        if (drawable == null) {
            return themeColors(context);
        }
        return (ColorScheme2) ((CacheFunctionUtil.CacheImpl) drawableCache).computeCached(new androidx.biometric.h_2(1, context, drawable), new Object[]{drawable});
    }

    public static ColorScheme2 themeColors(final Context context) {
        // The key array is empty, so the context is not part of the key passed to the cache.
        return (ColorScheme2) ((CacheFunctionUtil.CacheImpl) themeCache).computeCached(new ContextTask(context, 0), new Object[0]);
    }

    public static DrawableFloatPair createScaledIcon(final Context context, PackageUser user) {
        return (DrawableFloatPair) ((CacheFunctionUtil.CacheImpl) iconCache).computeCached(new androidx.biometric.i_2(1, context, user), new Object[]{user});
    }

    /**
     * Holds an icon with its scale; the same drawable is stored as the pair's first value, in
     * drawable and in icon, and the scale both as the boxed second value and as a primitive field.
     */
    public static final class DrawableFloatPair extends Pair<Drawable, Float> {

        public final Drawable drawable;

        /** Other name of the drawable, as some callers read it. */
        public final Drawable icon;

        public final float scale;

        public DrawableFloatPair(Drawable drawable, float scale) {
            super(drawable, Float.valueOf(scale));
            this.drawable = drawable;
            this.icon = drawable;
            this.scale = scale;
        }
    }
}
