package service;

import android.content.Context;

import app.notify.NotificationListener;

import kotlin.jvm.functions.Function1;

/**
 * Asked of the listener's process through CrossProcess: whether the notification listener is
 * connected (kinds 0 and 1).
 */
public final class ProviderQuery implements Function1<Context, Object> {
    public final int kind;

    public ProviderQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Context context) {
        switch (this.kind) {
            default:
                return NotificationListener.connected;
        }
    }
}
