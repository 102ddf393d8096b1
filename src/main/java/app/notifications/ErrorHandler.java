package app.notifications;

import kotlin.jvm.functions.Function1;

/**
 * 错误处理器
 */
public final class ErrorHandler extends re.a_2 implements kf.y_2 {

    public final kotlin.jvm.functions.Function1 handler;

    public ErrorHandler(Function1 handler) {
        super(kf.y_2.a_2.a);
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleException(re.f context, Throwable exception) {
        // Every exception goes to the wrapped callback, and the coroutine context is ignored.
        handler.invoke(exception);
    }
}
