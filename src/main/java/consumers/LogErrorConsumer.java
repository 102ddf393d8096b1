package consumers;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged-lambda holder: the error sink of rx subscriptions (CrossProcessLoadPresenter, MainPresenter, NotificationCheckConsumer). Every kind reports the
 * Throwable it gets to CrashReporter.
 */
public final class LogErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public LogErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
