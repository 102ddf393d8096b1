/*
 * Shows a tinted icon for the app that posted a notification. onNotificationPosted builds a scaled
 * icon for the posting package and user, tints it through ThemeCache and stores the result in
 * state. The hide template is not used here. The helper listener is created once in the
 * constructor and given this screen.
 */
package app.screens2;

import android.service.notification.StatusBarNotification;

import app.listeners.MenuClickListener;
import app.lifecycle.ManagedComponent;
import app.notification5.Rule;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.view.BaseActivity;

import palette.ColorScheme2;

public final class NotificationIconScreen extends ManagedComponent implements NotificationCallback {
    public ColorScheme2 state;
    public boolean visible;
    public final MenuClickListener helper;

    public NotificationIconScreen(BaseActivity activity) {
        super(activity);
        this.helper = new MenuClickListener(10, this);
    }

    @Override
    public final int getLayoutId() {
        return 348;
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, Rule.HideTemplate hiddenTemplate) {
        BaseActivity baseActivity = context;
        state = ThemeCache.tintDrawable(baseActivity, ThemeCache.createScaledIcon(baseActivity, new PackageUser(statusBarNotification.getPackageName(), statusBarNotification.getUser())).drawable);
    }
}
