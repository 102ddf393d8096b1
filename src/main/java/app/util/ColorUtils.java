package app.util;

import android.content.res.ColorStateList;

/**
 * Colour helpers for the binding classes.
 */
public final class ColorUtils {
    private ColorUtils() {}

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** The colour with its alpha replaced by the given fraction (0 to 1). */
    public static int withAlpha(float alpha, int color) {
        return (Math.round(alpha * 255f) << 24) | (color & 0x00FFFFFF);
    }

    /** The colour's relative luminance, 0 to 1 (androidx ColorUtils.calculateLuminance). */
    public static double luminance(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color);
    }
}
