package a0;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Maybe;

import java.util.Arrays;
import java.util.stream.Stream;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * R8 merged static holder: small helpers of the app and of the libraries it bundles, moved out of
 * their callers. Each member does what the library call it stands for does.
 */
public final class s2_2 {

    /**
     * Converter that ends a subscription when the scope emits. A scope that completes without a
     * value never ends it (Maybe.empty() is the "no scope" case); a scope error is passed on.
     */
    public static <T> AutoDisposeConverter<T> M(Maybe<?> scope) {
        return AutoDispose.autoDisposable(scope.switchIfEmpty(Maybe.never()).ignoreElement());
    }

    /**
     * True when the context's configuration is in night mode.
     */
    public static boolean n0(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * kotlin.ResultKt.throwOnFailure: rethrows when a coroutine result holds a failure.
     */
    public static void X0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * kotlin.ResultKt.createFailure: wraps the exception as a failed result.
     */
    public static Object Z(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * kotlinx.coroutines launch with defaults: bit 1 of mask drops the context, bit 2 the start
     * mode; start is the mode's ordinal plus one, 0 meaning none.
     */
    public static Job r0(CoroutineScope scope, CoroutineContext context, int start,
                         Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart mode = (mask & 2) != 0 || start == 0
                ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, context, mode, block);
    }

    /**
     * java.util.Arrays.stream (desugared; its callers use the result as a java.util.stream.Stream:
     * forEach, anyMatch).
     */
    public static <T> Stream<T> y0(T[] array) {
        return Arrays.stream(array);
    }

    /**
     * Sets the component's enabled state without killing the app.
     */
    public static void f0(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
