package app.chartdata;

import com.mirotra.base.util.CrashReporter;

/**
 * Error sink of ScrollBarFragment's subscriptions (kinds 3 and 4): io.reactivex.functions.Consumer
 * that reports the Throwable.
 */
public final class ScrollBarErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;

    public ScrollBarErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
