package app.stats;

import com.mirotra.base.util.CrashReporter;

/**
 * Records an exception of the bundled payment code under a category and a sub-category (e.g.
 * "biz" / "FormatResultEx"); the exception goes to the app's crash reporter.
 */
public final class StatsRecorder {

    private StatsRecorder() {
    }

    public static void recordException(Object bizContext, String type, String subType, Throwable throwable) {
        CrashReporter.reportError(new IllegalStateException(type + "/" + subType, throwable));
    }
}
