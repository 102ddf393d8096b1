package app.notifications;

import android.util.Log;

import java.util.function.Consumer;

/**
 * Writes every error reported to CrashReporter to the log.
 */
public final class CrashLogListener implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        Log.e("CrashLog", String.valueOf(throwable.getMessage()), throwable);
    }
}
