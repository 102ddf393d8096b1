/*
 * A one-argument Kotlin function holding notification keys. When invoked, it marks those keys
 * shown on the current listener instance and ignores its argument.
 */
package app.notification4;

import android.service.notification.NotificationListenerService;

import app.notify.NotificationListener;

public final class SetShownAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String[] keys;

    public SetShownAction(String[] strArr) {
        super(1);
        this.keys = strArr;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationListenerService notificationListener = NotificationListener.instance;
        if (notificationListener == null) {
            // It returns 0 whether or not a listener exists, so the caller cannot tell the two
            // cases apart.
            return 0;
        }
        notificationListener.setNotificationsShown(this.keys);
        return 0;
    }
}
