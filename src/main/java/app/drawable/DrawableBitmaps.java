package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Callers' other name for DrawableUtils (app.widget2.AlbumWidgetProvider): toBitmap(Drawable).
 */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableUtils.toBitmap(drawable);
    }
}
