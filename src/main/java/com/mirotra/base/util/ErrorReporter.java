package com.mirotra.base.util;

/**
 * Callers' other name for CrashReporter.reportError (NotificationDebugger). A
 * delegate.
 */
public final class ErrorReporter {

    public static void report(Throwable error) {
        CrashReporter.reportError(error);
    }
}
