package app.notifications;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Runs a snooze in the listener's own process (NotificationSnoozer.snooze). Kind 1: snooze the
 * notification with the given key and answer its DismissRecord.
 */
public final class SwitchCallable implements Callable {
    public final int kind;
    public final Context context;
    public final String key;

    public SwitchCallable(int kind, Context context, String key) {
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object call() {
        return NotificationSnoozer.snoozeNotification(this.context, this.key);
    }
}
