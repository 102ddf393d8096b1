package consumers;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged-lambda holder: the error sink of rx subscriptions (ForegroundController's cross-process call). Every kind reports the
 * Throwable it gets to CrashReporter.
 */
public final class ErrorConsumer2 implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public ErrorConsumer2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
