package app.notifications;

import android.content.Context;

import app.binding.NotificationTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The long snooze of NotificationSnoozer.snoozeWithResult sent to the listener's process through
 * CrossProcess: the same work as NotificationTask kind 2 in that process (answers TRUE).
 */
public final class SnoozeFunction extends Lambda<Object> implements Function1<Context, Object> {
    public final Context context;
    public final String key;

    public SnoozeFunction(Context context, String key) {
        super(1);
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object invoke(Context remote) {
        try {
            return new NotificationTask(2, remote, this.key).call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
