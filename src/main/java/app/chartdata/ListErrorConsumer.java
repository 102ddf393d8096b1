package app.chartdata;

import com.mirotra.base.util.CrashReporter;

/**
 * Error sink of the scroll bar's list subscription (RecyclerSetup): io.reactivex.functions.Consumer
 * that reports the Throwable. The kind is kept as the callers pass it.
 */
public final class ListErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;

    public ListErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
