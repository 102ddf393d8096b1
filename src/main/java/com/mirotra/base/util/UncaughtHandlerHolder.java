package com.mirotra.base.util;

public final class UncaughtHandlerHolder {
    /**
     * One shared instance. CrashReporter keeps a reference to this same object.
     */
    public static final ExceptionHandler handler = new ExceptionHandler();

    // Coroutine exception handler that forwards every failure to CrashReporter.
    public static final class ExceptionHandler extends re.a_2 implements kf.y_2 {
        public ExceptionHandler() {
            super(kf.y_2.a_2.a);
        }

        @Override
        public final void handleException(re.f context, Throwable exception) {
            CrashReporter.reportError(exception);
        }
    }
}
