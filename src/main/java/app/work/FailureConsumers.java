package app.work;

import com.mirotra.base.util.CrashReporter;

/**
 * An rx error sink (BackupPage's version check, kind 17): reports the Throwable.
 */
public final class FailureConsumers implements io.reactivex.functions.Consumer {
    public final int kind;

    public FailureConsumers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        CrashReporter.reportError((Throwable) obj);
    }
}
