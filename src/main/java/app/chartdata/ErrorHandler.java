package app.chartdata;

import com.mirotra.base.util.CrashReporter;

/**
 * Error sink of the main screen's subscriptions, chosen by kind (ProviderRefresher 5,
 * ProviderSyncPresenter 6, MainPresenter 18 and 19, BackupPage): io.reactivex.functions.Consumer
 * that reports the Throwable.
 */
public final class ErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
