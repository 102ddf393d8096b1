/*
 * Predicate over history data, chosen by mode. Mode 0 tests whether a MuteStatusPage's pending key
 * equals the item's notification key. Any other mode tests whether a list element duplicates the
 * item, and on a match it copies the item's app UID onto that element. The and, negate and or
 * overrides fall back to the interface defaults in every mode.
 */
package notification.history;

import android.text.TextUtils;

import app.chartdata.MuteStatusPage;
import filter.NotificationFilters;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class NotificationFilter implements Predicate {
    public final int mode;

    public NotificationFilter(NotificationHistoryItem target, int kind) {
        this.mode = kind;
        this.item = target;
    }


    public final NotificationHistoryItem item;

    @Override
    public final Predicate and(Predicate other) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(other);
            default:
                return Predicate.super.and(other);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(other);
            default:
                return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return opt(this.item, (MuteStatusPage) obj);
            default:
                return isNotInList(this.item, (NotificationHistoryItem) obj);
        }
    }

    private static boolean opt(NotificationHistoryItem item, MuteStatusPage pa) {
        // TextUtils.equals treats two nulls as equal, so a null pending value matches a null key.
        return TextUtils.equals(pa.pendingStore.get(), item.notification.key);
    }

    // On a match, links the item to the target's app UID.
    private static boolean isNotInList(NotificationHistoryItem target, NotificationHistoryItem item) {
        // Here target is the filter's own item and item is the stream element. When used through
        // noneMatch, the stream stops at the first duplicate, so only that element gets the UID.
        boolean b = NotificationFilters.INSTANCE.isDuplicate(item, target);
        if (b) {
            if (target != null) {
                // A null target still goes through isDuplicate, but no UID is copied.
                item.notification.originalAppUID = target.notification.appUID;
            }
        }
        return b;
    }
}
