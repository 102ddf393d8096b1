package app.notifications;

import app.notification5.NotificationRecord;
import time.TimeUtils;

public final class DismissedWithin implements io.reactivex.functions.Predicate<NotificationRecord> {

    public final long window;

    public DismissedWithin(long window) {
        this.window = window;
    }

    @Override
    public boolean test(NotificationRecord nh) {
        // Never-dismissed records (dismissTime 0 or less) fail. Others pass only when
        // TimeUtils.isWithin is false for the window.
        return nh.dismissTime > 0
                && !TimeUtils.isWithin(System.currentTimeMillis(), nh.dismissTime, window);
    }
}
