package app.color;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mirotra.nq.R;

/**
 * The media widget's colour helpers (app.widget2.AlbumWidgetProvider). resolveCardColor and
 * setAlpha are the helpers the media cards use (colors.ColorUtils.tintFor, app.util.ColorUtils
 * .withAlpha); getButtonColor is the text colour drawn over the accent-coloured button row:
 * dark text on a light accent, white text on a dark one (the plainest reading of its name).
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int resolveCardColor(Context context, int background, int foreground, int primaryText) {
        return colors.ColorUtils.tintFor(context, background, foreground, primaryText);
    }

    public static int setAlpha(float alpha, int color) {
        return app.util.ColorUtils.withAlpha(alpha, color);
    }

    public static int getButtonColor(Context context, int accentColor) {
        boolean lightAccent = androidx.core.graphics.ColorUtils.calculateLuminance(accentColor) > 0.5d;
        return ContextCompat.getColor(context, lightAccent ? R.color.black_primary_text : R.color.white_primary_text);
    }
}
