package androidx.compose.ui.platform;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.RequiresApi;

/**
 * R8 API outline of the app (not Compose code), API 30: whether the vibrator can play the short
 * tick primitive. ContextTask kind 1 (the cached vibrator-support check that ScrollBarFragment
 * reads before it sets up its haptic ticks) calls it on API 30 and later only.
 */
public final class i_2 {

    private i_2() {
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static Boolean g(Vibrator vibrator) {
        return vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_TICK);
    }
}
