package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Resource loading under the names the history filter model calls (AppCompatResources /
 * ContextCompat do the work).
 */
public final class ContextResources {
    /** Read by callers as R8's class-initialisation residue; not used. */
    public static final Object LOCK = new Object();

    private ContextResources() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable load(Context context, int id) {
            return AppCompatResources.getDrawable(context, id);
        }
    }
}
