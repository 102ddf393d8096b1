package service;

import android.content.Context;

import app.notify.NotificationListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asked of the listener's process through CrossProcess. Kind 0: whether the notification listener
 * is connected. Kind 1 (ProviderSyncPresenter, on each start of the main screen; its answer goes
 * to ResultHandler kind 2, which drops it): no work of its own there and nothing to answer; the
 * call is the job: it reaches the listener's process through its provider, which starts that
 * process (and its set-up, MainApplication.onCreate) when the system has stopped it.
 */
public final class ProviderQuery implements Function1<Context, Object> {
    public final int kind;

    public ProviderQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Context context) {
        switch (this.kind) {
            case 1:
                return Unit.INSTANCE;
            default:
                return NotificationListener.connected;
        }
    }
}
