package handlers;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged-lambda holder: the error sink of rx subscriptions (app.view.ActionConsumer). Every kind reports the
 * Throwable it gets to CrashReporter.
 */
public final class FailureConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public FailureConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
