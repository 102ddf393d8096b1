/*
 * Holds one shared coroutine exception handler that sends every uncaught coroutine failure to
 * CrashReporter.reportError. CrashReporter exposes this same instance as both handler and
 * defaultHandler.
 */
package com.mirotra.base.util;

public final class UncaughtHandlerHolder {
    public static final ExceptionHandler handler = new ExceptionHandler();

    // Coroutine exception handler that forwards every failure to CrashReporter.
    public static final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
        public ExceptionHandler() {
            // Registers under CoroutineExceptionHandler.Key, so a coroutine context lookup for
            // that key finds this element.
            super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
            CrashReporter.reportError(exception);
        }
    }
}
