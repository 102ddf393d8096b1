package app.notifications;

import android.content.Context;
import android.service.notification.NotificationListenerService;

import app.notify.NotificationListener;
import app.pkg.PackageUser;

/**
 * Needs a connected listener service in the executing process, or it throws.
 */
public final class CancelNotificationFunction implements kotlin.jvm.functions.Function1 {

    public final String pkg;
    public final int user;
    public final String key;

    /**
     * Argument order is user, pkg, key, unlike the field order.
     */
    public CancelNotificationFunction(int user, String pkg, String key) {
        this.pkg = pkg;
        this.user = user;
        this.key = key;
    }

    @Override
    public Object invoke(Object o) {
        String pkg = this.pkg;
        int user = this.user;
        String key = this.key;
        Context context = (Context) o;

        NotificationListenerService s = NotificationListener.instance;

        if (s == null) {
            throw new IllegalStateException("Service is not ready!");
        }

        PackageUser app = new PackageUser(pkg, user);

        // Cancels by key alone. Returns TRUE whenever the call returns normally.
        s.cancelNotification(key);
        return Boolean.TRUE;
    }
}
