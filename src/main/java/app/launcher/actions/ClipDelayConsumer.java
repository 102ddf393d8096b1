package app.launcher.actions;

import android.content.ClipData;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.functions.Consumer;

/**
 * Error consumer: reports the error, then restores the clipboard once 10 seconds
 * have passed since {@code timestamp} (immediately if they already have).
 */
public final class ClipDelayConsumer implements Consumer {

    public final long timestamp;
    public final String label;
    public final ClipData clip;

    public ClipDelayConsumer(long timestamp, String label,
                             ClipData clip) {
        this.timestamp = timestamp;
        this.label = label;
        this.clip = clip;
    }

    @Override
    public final void accept(Object o) {
        final long timestamp = this.timestamp;
        final String label = this.label;
        final ClipData clip = this.clip;
        // Every error is reported first, then the restore is scheduled.
        CrashReporter.reportError((Throwable) o);
        // This is the time left until timestamp plus 10 s. For example, a timestamp 3 s ago gives
        // 7000 ms, and 12 s ago gives -2000, which is clamped to 0.
        long delta = (timestamp + 10_000L) - System.currentTimeMillis();
        if (0 >= delta) delta = 0;
        int mode = ActionHandlerActivity.DEFAULT_MODE;
        ActionHandlerActivity.ActionHelper.restoreClipboardLater(delta, label, clip);
    }
}
