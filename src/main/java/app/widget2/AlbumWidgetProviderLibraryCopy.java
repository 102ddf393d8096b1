package app.widget2;

/** Moved out of AlbumWidgetProvider: R8's inlined copy of androidx.core.graphics.drawable.RoundedBitmapDrawable.setCornerRadius(float) (the album art's rounded corners; its private paint/shader fields); kept here, out of the build (README). */
final class AlbumWidgetProviderLibraryCopy {
    void copy(app.graphics.AlbumDrawable bitmapDrawable, float dpToPx) {
                if (bitmapDrawable.cornerRadius != dpToPx) {
                    Paint paint = bitmapDrawable.paint;
                    BitmapShader bitmapShader = null;
                    // Tiny radii draw without the shader.
                    int i = dpToPx > 0.05f ? 1 : 0;
                    if (i != 0) {
                        bitmapShader = bitmapDrawable.shader;
                    }
                    paint.setShader(bitmapShader);
                    bitmapDrawable.cornerRadius = dpToPx;
                    bitmapDrawable.invalidateSelf();
                }
    }
}
