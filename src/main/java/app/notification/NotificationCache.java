/*
 * Holds two in-memory LRU caches of status-bar notifications keyed by notification key, and offers
 * lookups over them both locally and through CrossProcess calls. updateCache empties the recent
 * cache and refills it from an array. findNotification tries the recent cache before the active
 * one. queryNotification and queryTopRules run their lookup (a NotificationFinder, or a snapshot
 * of the active cache) on the other side of CrossProcess and return the result as a Maybe.
 */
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

import androidx.collection.LruCache;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;

public final class NotificationCache {

    /**
     * Holds at most 10 entries; queryTopRules reads from it.
     */
    public static final LruCache<String, StatusBarNotification> activeCache;
    /**
     * Holds at most 20 entries; updateCache fills it, and so does NotificationFinder when it finds
     * an active notification.
     */
    public static final LruCache<String, StatusBarNotification> recentCache;

    @SuppressLint("NewApi")
    public static StatusBarNotification[] getSnoozedNotifications() {
        NotificationListenerService listener = NotificationListener.instance;
        if (listener != null) {
            // Snoozed notifications are fetched only on API 30 and above; on older devices, or
            // with no connected listener, an empty array is returned instead of null.
            if (!BuildUtil.isSdkAtLeast(30)) {
                listener = null;
            }
        }
        StatusBarNotification[] notifications = listener != null ? listener.getSnoozedNotifications() : null;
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
        StatusBarNotification notification = recentCache.get(key);
        if (notification == null) {
            notification = activeCache.get(key);
        }
        return notification;
    }

    /**
     * 查找指定的通知
     *
     * @param activity Activity
     * @param key      StatusBarNotification 的 Key
     */
    public static Maybe queryNotification(Activity activity, String key, Long postTime) {
        // Filtering the Single yields a Maybe that completes empty whenever FunctionDispatcher(6)
        // rejects the returned wrapper.
        return CrossProcess.on("content://com.mirotra.np.S").with(activity).call(new NotificationFinder(key, postTime)).filter(new FunctionDispatcher(6)).map(new ActivityDispatcher(5));
    }

    /**
     * 查询缓存中排前 size 的通知
     *
     * @param context Context
     * @param size    需要多少个通知
     * @return Maybe<List<StatusBarNotification>> 前几的通知
     */
    public static Maybe queryTopRules(Context context, final int size) {
        final class TopRulesLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public TopRulesLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // snapshot lists entries from least to most recently accessed, so limit keeps the
                // first size of them in that order; a size above the entry count returns them all,
                // and a negative size throws IllegalArgumentException.
                return (List) (NotificationCache.getActiveCache().snapshot().values()).stream().limit(size).collect(Collectors.toList());
            }
        }

        Single with = CrossProcess.on("content://com.mirotra.np.S").with(context).call(new TopRulesLambda());
        Maybe maybe;
        // Uses the Single's own fused conversion when it offers one, otherwise wraps it in
        // MaybeFromSingle; either way the Maybe emits the Single's value or error.
        if ((Object) with instanceof FuseToMaybe) {
            maybe = ((FuseToMaybe) (Object) with).fuseToMaybe();
        } else {
            maybe = new MaybeFromSingle<>(with);
        }
        return maybe;
    }

    public static void updateCache(StatusBarNotification[] notificationArray) {
        // trimToSize(-1) evicts every entry, so afterwards the cache holds only this array; with
        // more than 20 notifications only the last 20 stay, and a repeated key keeps its last
        // notification.
        recentCache.trimToSize(-1);
        for (StatusBarNotification sbn : notificationArray) {
            recentCache.put(sbn.getKey(), sbn);
        }
    }

    public static final LruCache<String, StatusBarNotification> getActiveCache() {
        return activeCache;
    }

    static {
        activeCache = new LruCache<>(10);
        recentCache = new LruCache<>(20);
    }

    /** ActionClickListener's name for queryTopRules. */
    public static Maybe query(Context context, final int size) {
        return queryTopRules(context, size);
    }
}
