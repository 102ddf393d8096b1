/*
 * A one-shot RxJava Action. On its first run it consumes the host's dismissed flag: if the flag
 * was set, it runs onSuccess and gives haptic feedback; if not, it runs onFallback. The
 * AtomicBoolean passed in blocks every later run, including runs of any other action that shares
 * the same flag.
 */
package app.chartdata;

import app.lifecycle.DeferredTask;
import io.reactivex.functions.Action;
import com.mirotra.base.util.BuildUtil;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceRunnable implements Action {
    public final SnackBarPresenter host;
    public final AtomicBoolean running;
    public final Runnable onSuccess;
    public final Runnable onFallback;

    public OnceRunnable(SnackBarPresenter host, AtomicBoolean running, DeferredTask onSuccess, androidx.compose.ui.platform.q_2 onFallback) {
        this.host = host;
        this.running = running;
        this.onSuccess = onSuccess;
        this.onFallback = onFallback;
    }

    @Override
    public final void run() {
        SnackBarPresenter host = this.host;
        AtomicBoolean running = this.running;
        Runnable onSuccess = this.onSuccess;
        Runnable onFallback = this.onFallback;
        // runs at most once
        if (running.getAndSet(true)) return;
        if (host.dismissed) {
            // dismissed is cleared before onSuccess runs, so the host is not treated as dismissed
            // again.
            host.dismissed = false;
            if (onSuccess != null) {
                onSuccess.run();
                // Haptic feedback fires only after onSuccess actually ran, and only on SDK 27 or
                // newer.
                if (BuildUtil.isSdkAtLeast(27)) {
                    host.getBinding().getRoot().performHapticFeedback(7);
                }
            }
        } else if (onFallback != null) onFallback.run();
    }
}
