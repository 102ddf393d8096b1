package app.notifications;

import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

import app.view.BaseActivity;

import com.mirotra.base.util.shuttle.CrossProcess;

import config.SnoozeSettings;
import app.notification5.NotificationRecord;
import app.notify.NotificationListener;
import app.pkg.PackageUser;

public final class NotificationCanceller {

    /**
     * In snooze mode the notification is snoozed rather than cancelled. Otherwise the cancel goes
     * through CrossProcess.
     */
    public static io.reactivex.Single cancel(BaseActivity activity, NotificationRecord record) {
        PackageUser app = record.appUID;
        String key = record.key;

        if (SnoozeSettings.isSnoozeMode()) {
            // 暂存通知
            return NotificationSnoozer.snoozeWithResult(activity, key);
        }

        // 清除通知
        String pkg = app.packageName;
        int user = app.user;

        // Arguments follow the constructor order: user, pkg, key.
        return CrossProcess.on("content://com.mirotra.np.S")
                .with(activity)
                .call(
                        new CancelNotificationFunction(
                                user,
                                pkg,
                                key)
                );
    }

    /**
     * Uses the given listener directly, with no process hop and no snooze-mode check.
     */
    public static void cancelDirectly(
            NotificationListener listener,
            StatusBarNotification notification) {
        String pkg = notification.getPackageName();
        UserHandle user = notification.getUser();
        String key = notification.getKey();

        PackageUser app = new PackageUser(pkg, user);

        listener.cancelNotification(key);
    }
}
