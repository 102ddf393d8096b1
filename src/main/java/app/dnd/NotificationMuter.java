/*
 * Mutes a single posted notification, at most once per key within a three-second window. On
 * Android Q and later it hands off to ZenModeHelper.snoozeWithZenRule and stops there unless that
 * throws. Otherwise, from M on, it reads the current interruption filter, saves it the first time
 * this code starts muting, and then runs a three-second timer. MuteState.muteActive tells later
 * calls that the current filter was set here, so they carry on instead of backing off.
 */
package app.dnd;

import app.events.DelayedActions;
import app.events.EventTracker;
import app.notify.NotificationListener;
import app.startup.MainApplication;
import app.view.App;

import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.m_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

import com.uber.autodispose.SingleSubscribeProxy;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;


/**
 * 负责实质的静音操作
 */
public final class NotificationMuter {

    public static final HashSet<String> handledKeys = new HashSet<>();

    /**
     * 抑制通知
     *
     * @param listener      {@link NotificationListener}
     * @param sbn           需要抑制的通知
     */
    public static void muteNotification(@NonNull NotificationListener listener, @NonNull StatusBarNotification sbn) {

        final String key = sbn.getKey();
        if (handledKeys.contains(key)) {
            // 已静音过，跳过

            return;
        }

        // The key stays in handledKeys for 3 * 1000 = 3000 ms until NotificationKeyTask.run
        // removes it, so repeated posts of the same key in that window are ignored.
        handledKeys.add(key);
        // 一段时间后再清理
        DelayedActions.runDelayed(new NotificationKeyTask(key), DateUtils.SECOND_IN_MILLIS * 3);


        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            try {
                ZenModeHelper.snoozeWithZenRule(listener, sbn);
                // 走这个流程的时候不管外面
                return;
            } catch (Exception e) {
                // crash 了就走低版本
                CrashReporter.reportError(e);
            }
        }


        if (BuildUtil.isSdkBelow(Build.VERSION_CODES.M)) {
            // 从 M 起才有此 Api 控制 DND
            return;
        }

        final NotificationManager notificationManager = androidx.core.content.ContextCompat.getSystemService(listener, NotificationManager.class);
        if (notificationManager == null) {
            // 正常不应该为空的
            return;
        }

        int filter = android.support.v4.media.b_2.b(notificationManager);
        if (filter != NotificationManager.INTERRUPTION_FILTER_ALL && !MuteState.muteActive.get()) {
            // 已处于勿扰状态且不是由此处静音时，不触发静音
            return;
        }

        // getAndSet lets only the first caller save the filter and call m_2.g; later calls made
        // while muteActive is true keep the saved value.
        if (!MuteState.muteActive.getAndSet(true)) {
            // 保存上一个状态
            MuteState.savedFilter = filter;
            m_2.g(notificationManager);
        }

        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The three-second timer runs on the computation scheduler, and its subscription is
        // wrapped by EventTracker.trackSingle with the func_mute_delay id.
        Single timer = Single.timer(3L, unit, scheduler);
        ((SingleSubscribeProxy) timer.as(
                EventTracker.trackSingle(R.id.func_mute_delay, (App) MainApplication.instance, true)
        )).subscribe(new a6.j_2(5, notificationManager), new a6.k_2(11));

    }

    /** Callers' name for handledKeys (a class-init read in app.listeners.ActionConsumer kind 13). */
    public static final HashSet<String> mutedKeys = handledKeys;
}
