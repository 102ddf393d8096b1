/*
 * A Function whose behaviour is chosen by kind, with two captured arguments held in first and
 * second. Kind 0 takes a NotificationFilter and asks it for its FilterResult for the captured
 * Context and NotificationRecord, which is how NotificationFilters.createResult maps over its
 * filters. Any other kind takes a Notification.Action and turns it into an ActionItem for a
 * captured NotificationDetailPresenter and StatusBarNotification. The casts in apply only succeed
 * when first, second and the argument hold the types that match kind.
 */
package filter;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.function.Function;
import java.util.function.Function;

import app.lormevia.NotificationActionClickListener;
import app.lormevia.NotificationDetailPresenter;
import app.notification5.NotificationRecord;

public final class FilterFunction implements Function
{
    public final int kind;
    public final Object first;
    public final Object second;

    public FilterFunction(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Both branches defer to the interface default, so composition works the same for every kind.
     */
    public final Function andThen(Function other)
    {
        switch (kind)
        {
            case 0:
                return Function.super.andThen(other);
            default:
                return Function.super.andThen(other);
        }
    }

    public final Object apply(Object other)
    {
        switch (kind)
        {
            // The filter's answer is returned as is, null included; NotificationFilters drops the
            // nulls afterwards.
            case 0:
            {
                final Context context = (Context)first;
                final NotificationRecord notificationRecord = (NotificationRecord)second;
                return ((NotificationFilter)other).createResult(context, notificationRecord);
            }
            // The item is labelled with the action's title, and its click listener is built from
            // the action, the notification and the presenter.
            default:
            {
                final NotificationDetailPresenter view = (NotificationDetailPresenter)first;
                final StatusBarNotification n = (StatusBarNotification)second;
                final Notification.Action action = (Notification.Action) other;
                return new NotificationDetailPresenter.ActionItem(
                        action.title,
                        new NotificationActionClickListener((Notification.Action)other, n, view)
                );
            }
        }
    }

    public final Function compose(Function other)
    {
        switch (kind)
        {
            case 0:
                return Function.super.compose(other);
            default:
                return Function.super.compose(other);
        }
    }
}
