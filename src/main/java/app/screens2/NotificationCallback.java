/*
 * Callback for a newly posted status-bar notification together with a Rule.HideTemplate;
 * implementers update their displayed state from it.
 */
package app.screens2;

import android.service.notification.StatusBarNotification;

import app.notification5.Rule;

public interface NotificationCallback {

    void onNotificationPosted(StatusBarNotification sbn, Rule.HideTemplate hideTemplate);
}
