/*
 * Holds what a detail view shows for one notification: title, text, small and large icons, the
 * app's display name and the notification itself. onNotificationPosted fills these public fields
 * from the StatusBarNotification, and the fields stay null until the first call. Icon and name
 * lookups are keyed by package plus user, so the same package under different users is looked up
 * separately. As its last step, the method marks the notification's key as shown.
 */
package app.screens2;

import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

import app.notification5.Rule;
import app.lifecycle.ManagedComponent;
import app.notification4.NotificationShownHelper;
import app.notifications.NotificationTextBuilder;
import app.notify2.AppInfoCache;
import app.notify2.ThemeCache;
import app.locale.NotificationUtils;
import app.pkg.PackageUser;
import app.view.BaseActivity;

public final class NotificationDetailScreen extends ManagedComponent implements NotificationCallback {
    public CharSequence title;
    public CharSequence text;
    public Drawable largeIcon;
    public Drawable smallIcon;
    public String appLabel;
    public StatusBarNotification notification;

    public NotificationDetailScreen(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return 150;
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, Rule.HideTemplate hiddenTemplate) {
        PackageUser packageUser = new PackageUser(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        // Title and text come from a single builder call that also receives the hide template.
        NotificationTextBuilder.TextPair textPair = NotificationTextBuilder.buildTexts(statusBarNotification, hiddenTemplate);
        title = textPair.title;
        text = textPair.text;
        Drawable drawable = ThemeCache.createScaledIcon(context, packageUser).drawable;
        this.smallIcon = drawable;
        BaseActivity baseActivity = context;
        this.largeIcon = NotificationUtils.getLargeIcon(baseActivity, statusBarNotification);
        String appName = AppInfoCache.getAppDisplayName(context, packageUser);
        appLabel = appName;
        notification = statusBarNotification;
        baseActivity = this.context;
        String key = statusBarNotification.getKey();
        // Marks the notification as shown only after every field has been updated from it.
        NotificationShownHelper.setNotificationsShown(baseActivity, key);
    }
}
