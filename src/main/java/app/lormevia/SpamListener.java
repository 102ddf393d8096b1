/*
 * Callback for a change in the selected spam notification record; MessageListViewModel implements
 * it.
 */
package app.lormevia;

import app.notification5.NotificationRecord;

public interface SpamListener {
    void onSpamItemChanged(NotificationRecord notificationRecord);
}
