/*
 * A Consumer with three actions chosen by kind, holding a payload and a context object. Kinds 0
 * and 1 both tell a preference change listener that the key in context changed in the store in
 * payload. MmkvSharedPreferences uses kind 0 after setInt and kind 1 after setString. Any other
 * kind takes a notification action and passes its pending intent, wrapped in a PendingIntentTask
 * for the notification's package user, to IceboxPermissions.canUseIcebox together with the
 * listener service.
 */
package app.prefs;

import android.app.Notification;
import android.app.PendingIntent;
import android.service.notification.StatusBarNotification;

import app.notify.NotificationListener;
import app.notify2.IceboxPermissions;
import app.notify2.PendingIntentTask;
import app.pkg.PackageUser;
import app.util.NullChecks;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final Object context;
    public final Object payload;
    public final int kind;

    public ActionConsumer(int kind, Object payload, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged((MmkvSharedPreferences) this.payload, (String) this.context);
                return;
            case 1:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged((MmkvSharedPreferences) this.payload, (String) this.context);
                return;
            default:
                NotificationListener notificationListener = (NotificationListener) this.payload;
                StatusBarNotification statusBarNotification = (StatusBarNotification) this.context;
                PendingIntent actionIntent = ((Notification.Action) obj).actionIntent;
                // The package user is built from the whole status bar notification, not from the
                // action.
                PackageUser packageUser = new PackageUser(statusBarNotification);
                NullChecks.checkNotNullParameter("context", notificationListener);
                NullChecks.checkNotNullParameter("pendingIntent", actionIntent);
                // The intent is not sent here. It goes into the task given to canUseIcebox, with
                // null and false as the task's other arguments.
                IceboxPermissions.canUseIcebox(notificationListener, packageUser, new PendingIntentTask(actionIntent, notificationListener, null, packageUser, false));
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
