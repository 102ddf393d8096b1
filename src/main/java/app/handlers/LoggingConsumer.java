package app.handlers;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.functions.Consumer;

/**
 * Merged-lambda holder: the error sink of rx subscriptions (app.flow.ActionDispatcher kind 3).
 * Every kind reports the Throwable it gets to CrashReporter.
 */
public final class LoggingConsumer implements Consumer<Object> {
    public final int kind;

    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
