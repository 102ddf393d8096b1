/*
 * Takes a fixed snapshot of a StatusBarNotification when it is constructed: its key, a PackageUser
 * built from its package name and user, and the title and text that NotificationUtils extracts.
 * Every field is final and is set once here.
 */
package app.notification5;

import android.service.notification.StatusBarNotification;

import app.locale.NotificationUtils;
import app.pkg.PackageUser;

public final class NotificationSnapshot {
    public final CharSequence title;
    public final CharSequence message;
    public final String key;
    public final PackageUser appUID;

    public NotificationSnapshot(StatusBarNotification sbn) {
        this.key = sbn.getKey();
        this.appUID = new PackageUser(sbn.getPackageName(), sbn.getUser());
        this.title = NotificationUtils.getTitle(sbn);
        this.message = NotificationUtils.getText(sbn);
    }
}
