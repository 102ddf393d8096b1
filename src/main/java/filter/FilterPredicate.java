package filter;

import android.content.Context;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pkg.PackageUser;
import notification.history.NotificationHistoryItem;

/**
 * One predicate for three uses, chosen by kind. 0 checks isAllowed with a context and record, 1
 * checks isDuplicate on two history items, and any other kind matches a package user. first and
 * second must hold the types cast in test, or a ClassCastException follows.
 */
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

    /**
     * and, negate and or return the standard composed predicates; kind does not change them.
     */
    public final Predicate and(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate$_CC.$default$and(this, other);
            case 1:
                return Predicate$_CC.$default$and(this, other);
            default:
                return Predicate$_CC.$default$and(this, other);
        }
    }

    public final Predicate negate()
    {
        switch (kind)
        {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate$_CC.$default$or(this, other);
            case 1:
                return Predicate$_CC.$default$or(this, other);
            default:
                return Predicate$_CC.$default$or(this, other);
        }
    }

    /**
     * For kinds 0 and 1 the tested object must be a NotificationFilter; for any other kind it must
     * be a PackageUser.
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
                return ((NotificationFilter)other).isDuplicate(historyItem0, historyItem1);
            }
            default:
            {
                final Rule.AppCondition cond = (Rule.AppCondition)first;
                final PackageUser packageUser0 = (PackageUser)second;
                final PackageUser packageUser1 = (PackageUser) other;
                return Rule.AppCondition.isMatched(packageUser1, packageUser0);
            }
        }
    }
}
