package com.mirotra.base.util;

/**
 * Error sink under the name app.chartdata.BackupResultHandler calls: reports to CrashReporter.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(Throwable th) {
        CrashReporter.reportError(th);
    }
}
