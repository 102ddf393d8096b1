/*
 * Builds, from a Context, a parcelable list of identity strings for snoozed notifications that are
 * not also in the active cache. Each string joins a notification's key with its post time, so the
 * two lists use the same format before the set difference is taken.
 */
package app.notification;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.parcel.StringListParcel;
import kotlin.jvm.internal.Lambda;
import app.util.NullChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActiveNotificationKeys extends Lambda implements Function1 {
    public static final ActiveNotificationKeys INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        ArrayList keys;
        Context context = (Context) obj;
        NullChecks.checkParameter("$this$run", context);
        Iterable collection = NotificationCache.getActiveCache().snapshot().values();
        // Presizes the list to the collection's size, or to 10 when the values are not a
        // Collection.
        keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            StatusBarNotification key = (StatusBarNotification) it.next();
            // Key and post time are concatenated, so a notification reposted under the same key
            // counts as a different entry.
            keys.add(key.getKey() + key.getPostTime());
        }
        List activeKeys = CollectionsKt.toList(keys);
        StatusBarNotification[] snoozedNotifications = NotificationCache.getSnoozedNotifications();
        ArrayList arrayList = new ArrayList(snoozedNotifications.length);
        int length = snoozedNotifications.length;
        for (int i = 0; i < length; ++i) {
            arrayList.add(snoozedNotifications[i].getKey() + snoozedNotifications[i].getPostTime());
        }
        // Removes every active entry from the snoozed list, then drops duplicates while keeping
        // first-seen order.
        return new StringListParcel(CollectionsKt.distinct(CollectionsKt.minus(arrayList, activeKeys)));
    }

	static {
        INSTANCE = new ActiveNotificationKeys();
    }

    public ActiveNotificationKeys() {
		super(1);
    }
}
