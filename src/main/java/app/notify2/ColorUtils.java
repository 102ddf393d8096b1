package app.notify2;

import android.content.Context;
import android.graphics.Color;

import java.util.function.Consumer;

/**
 * The app's colour helpers under the name NotificationTask uses (R8's q7 package, whose q7.c_2.d is
 * app.util.ColorUtils.withAlpha). 
 * blend(alpha, color) = app.util.ColorUtils.withAlpha(alpha, color);
 * adjust(color, step): the colour as {hue 0..360, saturation 0..100, lightness 0..100} (HSL, the
 * ranges SaturationAdjuster, TaskConsumer and LightnessClamp work in), changed in place by the
 * step, back to an opaque colour (? the colour space is read from those steps' numbers);
 * readableColor(ctx, background): a text colour that reads on the background, black or white by
 * its luminance (? the app's threshold is not visible: 0.5);
 * contrastColor(ctx, color): the secondary shade of a colour, at 70% alpha (? as secondary text
 * is to primary text).
 */
public final class ColorUtils {

    public static int blend(float alpha, int color) {
        return app.util.ColorUtils.withAlpha(alpha, color);
    }

    public static int adjust(int color, Consumer step) {
        float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
        double[] values = {hsl[0], hsl[1] * 100.0d, hsl[2] * 100.0d};
        step.accept(values);
        hsl[0] = (float) values[0];
        hsl[1] = (float) (values[1] / 100.0d);
        hsl[2] = (float) (values[2] / 100.0d);
        return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
    }

    public static int readableColor(Context context, int background) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(background) > 0.5d ? Color.BLACK : Color.WHITE;
    }

    public static int contrastColor(Context context, int color) {
        return blend(0.7f, color);
    }
}
