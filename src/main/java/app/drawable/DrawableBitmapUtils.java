package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Callers' other name for DrawableUtils (app.notify3.NotificationSummaryUpdater, the app icons of
 * the summary notification): toBitmap(Drawable).
 */
public final class DrawableBitmapUtils {
    private DrawableBitmapUtils() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableUtils.toBitmap(drawable);
    }
}
