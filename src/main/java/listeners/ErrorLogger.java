package listeners;

import com.mirotra.base.util.CrashReporter;

/**
 * Error sink of a subscription (OverviewFragment kind 10): reports the Throwable.
 */
public final class ErrorLogger implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        CrashReporter.reportError((Throwable) value);
    }
}
