package app.screens;

import com.mirotra.base.util.CrashReporter;

public final class ErrorLogger implements io.reactivex.functions.Consumer {
    public ErrorLogger(int kind) {
        this.kind = kind;
    }
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Every kind reports the value as a Throwable, so a non-Throwable argument throws
        // ClassCastException.
        switch (kind) {
        default:
            CrashReporter.reportError((Throwable) obj);
            break;
        }
    }
}
