package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The bitmap a drawable's colours are read from (ShapeBuilder hands it to the palette builder).
 */
public final class ShapeFactory {

    /**
     * The drawable as a bitmap, as DrawableUtils.toBitmap draws it (null for a null drawable).
     */
    public static Bitmap wrap(Drawable drawable) {
        return DrawableUtils.toBitmap(drawable);
    }
}
