package app.notifications;

import android.service.notification.StatusBarNotification;
import android.view.View;

import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notify.hint.NotificationActions;
import app.notify.NotificationListener;

/**
 * The constructor sets the mode: kind 0 binds a view and kind 1 applies a rule action. The fields'
 * actual types depend on kind.
 */
public final class NotificationConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final Object viewOrAction;
    public final StatusBarNotification notification;
    public final Object recordOrListener;

    public NotificationConsumer(View viewOrAction, StatusBarNotification notification, NotificationRecord recordOrListener) {
        this.kind = 0;
        this.viewOrAction = viewOrAction;
        this.notification = notification;
        this.recordOrListener = recordOrListener;
    }

    /**
     * Parameter order differs from the other constructor, and the distinct types keep the
     * overloads apart.
     */
    public NotificationConsumer(StatusBarNotification notification, NotificationListener recordOrListener, Rule.Action viewOrAction) {
        this.kind = 1;
        this.viewOrAction = viewOrAction;
        this.recordOrListener = recordOrListener;
        this.notification = notification;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object microframes) {
        View view;
        StatusBarNotification statusBarNotification;
        NotificationRecord nh;
        Rule.Action condition;
        NotificationListener listener;

        switch (kind) {
            case 0:
                view = (View) viewOrAction;
                statusBarNotification = notification;
                nh  = (NotificationRecord) recordOrListener;

                ShareHelper.share(
                        view,
                        statusBarNotification, nh
                );
                break;
            // Reached for kind 1, the only other value the constructors set.
            default:

                condition =(Rule.Action) viewOrAction;
                listener = (NotificationListener) recordOrListener;
                statusBarNotification = notification;

                NotificationActions.dismiss(
                        statusBarNotification,
                        listener,
                        condition
                );
                break;
        }
    }
}
