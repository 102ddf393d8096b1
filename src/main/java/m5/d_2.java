package m5;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * R8 merged static holder: small helpers of the app and of the libraries it bundles, moved out of
 * their callers.
 */
public final class d_2 {

    /**
     * The value, or the fallback when the value is null.
     */
    public static Object M(Object value, Object fallback) {
        return value != null ? value : fallback;
    }

    /**
     * kotlinx.coroutines CoroutineScope(context).
     */
    public static CoroutineScope e(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * kotlinx.coroutines scope.cancel() without a cause.
     */
    public static void q(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
