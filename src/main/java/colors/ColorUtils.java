package colors;

import android.content.Context;

/**
 * Colour helpers of the media cards (app.notification2.MediaNotificationItem and the media-session
 * artwork case of androidx.biometric.i_2): the tint drawn over a card and its dimmed variant.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The tint for a card of the given background: its foreground colour when that stands out
     * enough from the background (contrast ratio at least 3:1), otherwise its primary text colour.
     */
    public static int tintFor(Context context, int background, int foreground, int primaryText) {
        int opaqueBackground = androidx.core.graphics.ColorUtils.setAlphaComponent(background, 255);
        int opaqueForeground = androidx.core.graphics.ColorUtils.compositeColors(foreground, opaqueBackground);
        if (androidx.core.graphics.ColorUtils.calculateContrast(opaqueForeground, opaqueBackground) >= 3.0d) {
            return foreground;
        }
        return primaryText;
    }

    /**
     * The colour at the given opacity (0.64f keeps 64% of it).
     */
    public static int dim(float alpha, int color) {
        return app.util.ColorUtils.withAlpha(alpha, color);
    }
}
