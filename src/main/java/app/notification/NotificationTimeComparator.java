/*
 * Comparator for StatusBarNotification items; it keeps a Context because the playing check needs
 * one.
 */
package app.notification;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.locale.NotificationUtils;

import java.util.Comparator;

/**
 * Orders notifications newest first; those reported by isPlaying are ranked as if posted a day later.
 */
public final class NotificationTimeComparator<T> implements Comparator {
    public final Context context;

    public NotificationTimeComparator(Context context) {
        this.context = context;
    }

    @Override
    public final int compare(Object o, Object o2) {
		// Negating post times sorts newer first, and subtracting 86400000 ms from the negated
		// value ranks a playing item a day later; e.g. a playing item posted at 1000 gets
		// -86401000, ahead of a non-playing item posted at 50000 with -50000.
		int firstShift = NotificationUtils.isPlaying(context, (StatusBarNotification) o) ? -86400000 : 0;
		Long first = -((StatusBarNotification) o).getPostTime() + firstShift;
		int secondShift = NotificationUtils.isPlaying(context, (StatusBarNotification) o2) ? -86400000 : 0;
		Long second = -((StatusBarNotification) o2).getPostTime() + secondShift;
	return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
