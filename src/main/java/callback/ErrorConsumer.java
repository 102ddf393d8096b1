package callback;

import com.mirotra.base.util.CrashReporter;

/**
 * Error sink of the main screen's subscriptions under the name ThemeFragment and OverviewFragment
 * import (kinds 13, 14, 20): reports the Throwable, as app.chartdata.ErrorConsumer's error kinds
 * do.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        CrashReporter.reportError((Throwable) value);
    }
}
