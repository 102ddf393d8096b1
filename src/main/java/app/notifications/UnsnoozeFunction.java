package app.notifications;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The snooze of NotificationSnoozer.snooze sent to the listener's process through CrossProcess
 * (the function gets that process's context). Kind 1: snooze the notification with the given key
 * and answer its DismissRecord.
 */
public final class UnsnoozeFunction extends Lambda<Object> implements Function1<Context, Object> {
    public final int kind;
    public final Context context;
    public final String key;

    public UnsnoozeFunction(int kind, Context context, String key) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object invoke(Context remote) {
        return NotificationSnoozer.snoozeNotification(remote, this.key);
    }
}
