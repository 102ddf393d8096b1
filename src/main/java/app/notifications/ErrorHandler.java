package app.notifications;

import kotlin.jvm.functions.Function1;

/**
 * 错误处理器
 */
public final class ErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final kotlin.jvm.functions.Function1 handler;

    public ErrorHandler(Function1 handler) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        // Every exception goes to the wrapped callback, and the coroutine context is ignored.
        handler.invoke(exception);
    }
}
