package app.notify2;

/**
 * NotificationTask's name for colour compositing (R8's q2 = androidx.core.graphics):
 * compose(foreground, background) = androidx.core.graphics.ColorUtils.compositeColors, the
 * foreground (with its alpha) laid over the background. A facade.
 */
public final class MathUtil {

    public static int compose(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
