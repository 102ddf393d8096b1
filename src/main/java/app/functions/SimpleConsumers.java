package app.functions;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged rx consumers of the main screen's pages, by kind: 22 (MuteStatusPage's selection stream)
 * is an error sink that reports the Throwable; 23 (BackupPage.sendBackup) receives the provider's
 * answer, which the page does not use. Other kinds: no behaviour visible from the sites (nothing).
 */
public final class SimpleConsumers implements io.reactivex.functions.Consumer {
    public final int kind;

    public SimpleConsumers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 22:
                CrashReporter.reportError((Throwable) obj);
                return;
            default:
                return;
        }
    }
}
