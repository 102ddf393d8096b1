package app.drawable;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Small shared helpers moved out of their callers: closing a stream after a failure, a null
 * fallback, and a coroutine scope over a context.
 */
public final class DrawableHelper {

    /**
     * Closes the stream. With a cause, a failure to close is added to it as suppressed; without
     * one, the failure is thrown as it is (undeclared, as Kotlin's closeFinally throws it).
     */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DrawableHelper.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static Object valueOrDefault(Object value, Object fallback) {
        return value != null ? value : fallback;
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
