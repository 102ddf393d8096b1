/*
 * Abstract binding for a notification action that reserves four observed fields and holds a
 * NotificationViewModel and a Notification.Action. Subclasses implement the three setters, and
 * setData simply forwards to setActionData.
 */
package app.ui.binding;

import android.app.Notification;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.lormevia.NotificationViewModel;

public abstract class NotificationActionBinding2 extends ViewDataBinding {
    public NotificationViewModel actionData;
    public Notification.Action notificationAction;

    public NotificationActionBinding2(View root, Object object) {
        super(object, root, 4);
    }

    public abstract void setActionData(NotificationViewModel actionData);

    /**
     * The name the including bindings (MediaNotificationBinding) call; same as setActionData.
     */
    public final void setData(NotificationViewModel data) {
        setActionData(data);
    }

    public abstract void setNotificationAction(Notification.Action action);

    public abstract void setStatus(ContentBinder status);
}
