package app.notifications;

import a0.s2_2;

import android.content.Context;
import android.service.notification.NotificationListenerService;

import checks.SnoozeModeCheck;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.KeyedTask;
import com.mirotra.base.util.shuttle.CrossProcess;

import functions.FallbackFunction;
import app.notification5.DismissRecord;
import app.codec.AppUtils;
import app.notify.NotificationListener;
import app.binding.NotificationTask;

/**
 * Snoozes notifications through the listener service. Work runs in this process when it is the
 * secondary process, and is otherwise sent through CrossProcess.
 */
public final class NotificationSnoozer {
    // 最近一次计算出的暂存时长及其计算时间
    public static SnoozeState snoozeState;

    /**
     * 向主程序请求暂存
     */
    public static io.reactivex.Single<DismissRecord> snooze(Context context, String key) {

        // Snoozing needs API 26. Older SDKs get a failed result rather than an exception thrown at
        // the caller.
        if (BuildUtil.isSdkBelow(26)) {
            return io.reactivex.Single.error(new IllegalStateException("Current SDK " + BuildUtil.sdkInt
                    + " does not support snooze notification!"));
        }

        // From API 30 the request goes through snoozeWithResult, paired with a KeyedTask for the
        // same key.
        if (BuildUtil.isSdkAtLeast(30)) {
            return snoozeWithResult(context, key).map(new KeyedTask(key, 1));
        }

        // Only the application context is passed on, so the queued work does not keep the caller's
        // context.
        Context appContext = context.getApplicationContext();

        if (AppUtils.isSecondaryProcess()) {
            // 在当前进程中执行
            return io.reactivex.Single.fromCallable(new SwitchCallable(1, appContext, key)).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        } else {
            // 跨进程执行
            return (io.reactivex.Single) CrossProcess.on("content://com.mirotra.np.S")
                .with(appContext)
                .call(new UnsnoozeFunction(1, appContext, key));
        }
    }

    public static io.reactivex.Single<Boolean> snoozeWithResult(Context context, String key) {

        if (BuildUtil.isSdkBelow(26)) {
            return io.reactivex.Single.error(new IllegalStateException("Current SDK " + BuildUtil.sdkInt
                            + " does not support snooze notification!"));
        }

        Context appContext = context.getApplicationContext();

        if (AppUtils.isSecondaryProcess()) {
            // 在当前进程中执行
            return io.reactivex.Single.fromCallable(new NotificationTask(2, appContext, key)).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        } else {
            // 跨进程执行
            return (io.reactivex.Single) CrossProcess.on("content://com.mirotra.np.S")
                    .with(appContext)
                    .call(new SnoozeFunction(appContext, key));
        }
    }

    /**
     * 暂存一条通知，并返回为通知记录的原始数据。
     */
    public static DismissRecord snoozeNotification(Context context, String key) {

        // The listener instance stays null until the service is connected, and calls made before
        // then throw.
        NotificationListenerService s = NotificationListener.instance;

        if (s == null) {
            throw new IllegalStateException("Service is not ready!");
        }

        long currentTimeMillis = System.currentTimeMillis();

        // The duration is cached for 60000 ms. Two snoozes 30 s apart share one SnoozeModeCheck
        // result instead of running it twice.
        if (snoozeState == null || currentTimeMillis - snoozeState.timestamp > 60000L) {

            snoozeState = new SnoozeState();
            snoozeState.timestamp = currentTimeMillis;

            io.reactivex.Single source = new io.reactivex.internal.operators.single.SingleCreate<>(new SnoozeModeCheck(context)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            boolean shortDuration = (Boolean) source.onErrorReturn(new FallbackFunction(6)).blockingGet();

            snoozeState.duration = shortDuration
                    ? 3 * 60 * 1000L // 拖延 3 分钟
                    : 27 * 24 * 60 * 60 * 1000L; // 拖延 27 天

        }

        final long duration = snoozeState.duration;

        s.snoozeNotification(key, duration);

        DismissRecord record = new DismissRecord();
        record.key = key;
        // The dismiss time is read after the snooze call, so it can be slightly later than the
        // cached timestamp.
        record.dismissTime = System.currentTimeMillis();
        record.duration = duration;

        return record;
    }

    /**
     * timestamp is when duration was computed, in epoch milliseconds; duration is in milliseconds.
     */
    public static final class SnoozeState {
        public long timestamp;
        public long duration;
    }

    /**
     * Throws if the service is not connected. Returns true only when a new snooze was issued.
     */
    public static boolean snoozeIfAbsent(String key) {
        NotificationListenerService s = NotificationListener.instance;

        if (s == null) {
            throw new IllegalStateException("Service is not ready!");
        }

        // 已暂存的通知中有匹配项时不做处理，否则以 100ms 暂存
        java.util.stream.Stream snoozed = s2_2.y0(s.getSnoozedNotifications());
        if (snoozed.anyMatch(new KeyMatcher(key))) {
            return false;
        }

        s.snoozeNotification(key, 100L);
        return true;
    }
}
