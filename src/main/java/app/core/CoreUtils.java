package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.binding.BlurBinding;

import com.mirotra.base.util.CrashReporter;

/**
 * Small shared helpers of the app under the name its bindings and screens call them by. Most
 * delegate to the app's own helpers or to the library member they stand for.
 */
public final class CoreUtils {

    private CoreUtils() {
    }

    public static boolean isNightMode(Context context) {
        return app.util.CoreUtils.isNightMode(context);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * A blur radius given in dp, in pixels (BlurBinding.cachedBlurRadius is 1dp in pixels, set just
     * before the call).
     */
    public static float toRadius(float radius) {
        return radius * BlurBinding.cachedBlurRadius;
    }

    /**
     * Binding adapter: the image view shows the drawable.
     */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }

    public static void reportThrowable(Throwable throwable) {
        CrashReporter.reportError(throwable);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
