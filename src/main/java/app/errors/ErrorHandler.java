package app.errors;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged-lambda holder: the error sink of an rx subscription, with its owner and context (kind 4:
 * NotificationDetailPresenter.reloadStatusRecord's snooze-status query). No kind's own body
 * survives in the decompiled code; every kind reports the Throwable it gets to CrashReporter, as
 * the app's other error sinks do.
 */
public final class ErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object context;

    public ErrorHandler(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
