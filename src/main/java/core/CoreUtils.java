package core;

import android.content.Context;
import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.CompletableSource;

/**
 * Small shared helpers of the app under the name its screens call them by (ThemeFragment,
 * OverviewFragment, app.flow.ActionDispatcher, MiscUtils.kt, the Alipay security SDK's settings).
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

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * A converter for `.as(..)` that disposes the subscription when the scope completes.
     */
    public static <T> AutoDisposeConverter<T> bindTo(CompletableSource scope) {
        return AutoDispose.autoDisposable(scope);
    }
}
