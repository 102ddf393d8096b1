package actions;

import android.app.Notification;

/**
 * Shape only: the row type of app.callback.ActionHandler kind 19 (an action list filtered by the
 * picked notification action), a kind no site builds. It holds the Notification whose actions
 * the filter looks at.
 */
public final class ActionItem {
    public final Notification notification;

    public ActionItem(Notification notification) {
        this.notification = notification;
    }
}
