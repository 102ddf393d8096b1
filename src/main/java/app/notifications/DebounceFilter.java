package app.notifications;

import android.text.TextUtils;

import com.mirotra.base.util.NotificationTextUtil;

import events.NotificationEvent;
import app.notification5.NotificationRecord;
import time.TimeUtils;

import java.util.concurrent.atomic.AtomicLong;

// test: 按 dismissTime 与 lastTime 过滤记录
// d: 上次时间与本次时间之差大于 1000ms 且文本一致时视为相同
public final class DebounceFilter implements io.reactivex.functions.Predicate<NotificationRecord>, io.reactivex.functions.BiPredicate<NotificationEvent, NotificationEvent> {

    public final AtomicLong lastTime;

    public DebounceFilter(AtomicLong lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public boolean test(NotificationRecord nh) {
        // Never-dismissed records always pass. Others are checked with lastTime used as the
        // window.
        return nh.dismissTime <= 0
                || TimeUtils.isWithin(System.currentTimeMillis(), nh.dismissTime, lastTime.get());
    }

    @Override
    public boolean test(NotificationEvent current, NotificationEvent last) {
        long timestamp = System.currentTimeMillis();

        // getAndSet stores this call's time for the next comparison. The same AtomicLong is the
        // window read by test, so every call here changes it.
        long lastDebounce = timestamp - lastTime.getAndSet(timestamp);

        return lastDebounce > 1000
                // text equal
                && TextUtils.equals(NotificationTextUtil.getText(current), NotificationTextUtil.getText(last));
    }
}
