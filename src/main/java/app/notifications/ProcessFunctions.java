package app.notifications;

import android.content.Context;

import app.notify.NotificationListener;

import kotlin.jvm.functions.Function1;

/**
 * Work run in the listener's process through CrossProcess. kind 2 applies the rules again to every
 * notification shown now; it answers false when the listener isn't connected. kind 1 empties this
 * process's list of recent rules (RecentRuleStore.reset) and answers 0.
 */
public final class ProcessFunctions implements Function1<Context, Object> {
    public final int kind;

    public ProcessFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Context context) {
        switch (this.kind) {
            case 1:
                app.notification.RecentRuleStore.INSTANCE.recentRules.clear();
                return 0;
            default: {
                NotificationListener listener = NotificationListener.instance;
                if (listener == null) {
                    return Boolean.FALSE;
                }
                listener.handler.refreshNotifications(false);
                return Boolean.TRUE;
            }
        }
    }
}
