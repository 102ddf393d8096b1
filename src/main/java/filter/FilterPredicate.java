/*
 * A Predicate whose test is chosen by kind, with two captured arguments held in first and second.
 * Kind 0 asks a NotificationFilter whether the captured Context and NotificationRecord are
 * allowed. Kind 1 asks a filter whether the two captured history items are duplicates. Any other
 * kind compares the tested PackageUser with the captured one through Rule.AppCondition.isSameApp.
 * NotificationFilters builds kinds 0 and 1 to run them over its filter array, and and, negate and
 * or fall back to the interface defaults for every kind.
 */
package filter;

import android.content.Context;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pkg.PackageUser;
import notification.history.NotificationHistoryItem;

public final class FilterPredicate implements Predicate
{
    public final int kind;
    public final Object first;
    public final Object second;

    public FilterPredicate(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Predicate and(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate.super.and(other);
            case 1:
                return Predicate.super.and(other);
            default:
                return Predicate.super.and(other);
        }
    }

    public final Predicate negate()
    {
        switch (kind)
        {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate.super.or(other);
            case 1:
                return Predicate.super.or(other);
            default:
                return Predicate.super.or(other);
        }
    }

    /**
     * The casts throw ClassCastException when first, second or the tested object do not fit the
     * kind.
     */
    public final boolean test(Object other)
    {
        switch (kind)
        {
            case 0:
            {
                final Context context = (Context)first;
                final NotificationRecord notificationRecord = (NotificationRecord)second;
                return ((NotificationFilter)other).isAllowed(context, notificationRecord);
            }
            case 1:
            {
                final NotificationHistoryItem historyItem0 = (NotificationHistoryItem)first;
                final NotificationHistoryItem historyItem1 = (NotificationHistoryItem)second;
                // Argument order is kept, so the first captured item becomes the filter's first
                // argument.
                return ((NotificationFilter)other).isDuplicate(historyItem0, historyItem1);
            }
            default:
            {
                final Rule.AppCondition cond = (Rule.AppCondition)first;
                final PackageUser packageUser0 = (PackageUser)second;
                final PackageUser packageUser1 = (PackageUser) other;
                // isSameApp receives the tested PackageUser first and the captured one second.
                return Rule.AppCondition.isSameApp(packageUser1, packageUser0);
            }
        }
    }
}
