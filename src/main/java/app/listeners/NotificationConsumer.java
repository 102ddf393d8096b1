package app.listeners;

import android.service.notification.StatusBarNotification;

import app.lormevia.NotificationViewModel;

/**
 * java.util.function.Consumer chosen by kind; target is the captured notification. Kind 8 (the
 * detail presenter's preview child): the preview takes the new status bar notification and
 * rebuilds its content from it.
 */
public final class NotificationConsumer implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public NotificationConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        NotificationViewModel preview = (NotificationViewModel) obj;
        preview.statusNotification = (StatusBarNotification) this.target;
        preview.refreshNotification();
    }
}
