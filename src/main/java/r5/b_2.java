package r5;

import com.mirotra.base.util.CrashReporter;

/**
 * R8 merged-lambda holder of the app (not a library class): kind 6 is an error sink that reports
 * the error.
 */
public final class b_2 implements io.reactivex.functions.Consumer<Throwable> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        CrashReporter.reportError(error);
    }
}
