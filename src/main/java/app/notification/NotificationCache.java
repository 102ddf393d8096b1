package app.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.callback.ActivityDispatcher;
import app.callback.FunctionDispatcher;
import app.notify.NotificationListener;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.shuttle.CrossProcess;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.List;

/**
 * recentCache is always consulted before activeCache, so recentCache wins when both hold the same
 * key.
 */
public final class NotificationCache {

    public static final p.f<String, StatusBarNotification> activeCache;
    public static final p.f<String, StatusBarNotification> recentCache;

    @SuppressLint("NewApi")
    public static StatusBarNotification[] getSnoozedNotifications() {
        NotificationListenerService listener = NotificationListener.instance;
        if (listener != null) {
            // Snoozed notifications are only queried on API 30 and up. Below that, or with no
            // listener bound, the result is empty.
            if (!BuildUtil.isSdkAtLeast(30)) {
                listener = null;
            }
        }
        StatusBarNotification[] notifications = listener != null ? listener.getSnoozedNotifications() : null;
        // Never returns null, so callers can loop over the result without a check.
        if (notifications == null) {
            return new StatusBarNotification[0];
        }
        return notifications;
    }


    /**
     * 查找指定的通知
     *
     * @param key 通知 Key
     * @return StatusBarNotification 通知数据
     */
    public static StatusBarNotification findNotification(String key) {
        StatusBarNotification notification = recentCache.b(key);
        if (notification == null) {
            notification = activeCache.b(key);
        }
        return notification;
    }

    /**
     * 查找指定的通知
     *
     * @param activity Activity
     * @param key      StatusBarNotification 的 Key
     */
    public static wd.n queryNotification(Activity activity, String key, Long postTime) {
        // The lookup runs through CrossProcess with NotificationFinder. postTime may be null, and
        // when set it narrows the snoozed-notification match.
        return new wd.n<>(new wd.g_2<>(CrossProcess.Companion.create("content://com.mirotra.np.S").with(activity).b(new NotificationFinder(key, postTime)), new FunctionDispatcher(6)), new ActivityDispatcher(5));
    }

    /**
     * 查询缓存中排前 size 的通知
     *
     * @param context Context
     * @param size    需要多少个通知
     * @return Maybe<List<StatusBarNotification>> 前几的通知
     */
    public static ld.g_2 queryTopRules(Context context, final int size) {
        // Takes at most size values from the active cache in its iteration order. Size 0 gives an
        // empty list, and a negative size makes limit throw IllegalArgumentException.
        final class TopRulesLambda extends af.k_2 implements ze.l_2 {
            public TopRulesLambda() {
                super(1);
            }

            @Override
            public final Object x(Object o) {
                return (List) (NotificationCache.getActiveCache().d().values()).stream().limit(size).collect(Collectors.toList());
            }
        }

        vd.f with = CrossProcess.Companion.create("content://com.mirotra.np.S").with(context).b(new TopRulesLambda());
        ld.g_2 maybe;
        if ((Object) with instanceof sd.b_2) {
            maybe = ((sd.b_2) (Object) with).c();
        } else {
            maybe = new wd.j_2<>(with);
        }
        return maybe;
    }

    public static void updateCache(StatusBarNotification[] notificationArray) {
        recentCache.e(-1);
        for (StatusBarNotification sbn : notificationArray) {
            recentCache.c(sbn.getKey(), sbn);
        }
    }

    public static final p.f<String, StatusBarNotification> getActiveCache() {
        return activeCache;
    }

    static {
        activeCache = new p.f<>(10);
        recentCache = new p.f<>(20);
    }
}
