package app.preview;

import android.graphics.Bitmap;

/**
 * A picture previewed in a notification's detail sheet; app.lifecycle.ActionConsumer2 kind 9
 * takes the sheet's colours from its bitmap.
 */
public final class ImagePreview {
    public Bitmap bitmap;
}
