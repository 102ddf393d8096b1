package app.errors;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged-lambda holder: the error sink of rx subscriptions (NotificationActions' snooze). Every kind reports the
 * Throwable it gets to CrashReporter.
 */
public final class FailureLogger implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public FailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
