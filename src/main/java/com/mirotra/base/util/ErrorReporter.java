package com.mirotra.base.util;

/**
 * Callers' other name for CrashReporter.reportError (NotificationDebugger). Written by G5e as a
 * delegate.
 */
public final class ErrorReporter {

    public static void report(Throwable error) {
        CrashReporter.reportError(error);
    }
}
