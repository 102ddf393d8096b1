/*
 * Runs code that may throw and sends any failure to CrashReporter.reportError instead of letting
 * it propagate. ThrowingSupplier is the supplier shape that ConfigDispatcher implements.
 */
package com.mirotra.base.util;

import java.io.IOException;

import org.json.JSONException;

public final class SafeRunner {
    public interface ThrowingRunnable {
        void run() throws JSONException;
    }

    public interface ThrowingSupplier<T> {
        T get() throws IOException;
    }

    public static void runSafely(ThrowingRunnable throwingRunnable) {
        // Catches every Throwable, Errors included, so callers never see an exception from the
        // runnable.
        try {
            throwingRunnable.run();
        } catch (Throwable th) {
            CrashReporter.reportError(th);
        }
    }

    /** Callers' name for a ThrowingRunnable handed to run (app.notifications.NotificationTasks). */
    public interface Task extends ThrowingRunnable {
    }

    /** Callers' other name for runSafely (NotificationDebugger). */
    public static void run(ThrowingRunnable throwingRunnable) {
        runSafely(throwingRunnable);
    }
}
