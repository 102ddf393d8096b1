/*
 * Abstract data-binding base for a layout that shows a notification action; it holds the
 * notification view model and the platform Notification.Action, and subclasses supply the setters
 * that bind them.
 */
package app.ui.binding;

import android.app.Notification;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.lormevia.NotificationViewModel;

public abstract class ActionBinding
        extends ViewDataBinding {
    public NotificationViewModel data;
    public Notification.Action action;

    public ActionBinding(View rootView, Object bindingComponent) {
        super(bindingComponent, rootView, 4);
    }

    public abstract void setData(NotificationViewModel data);

    public abstract void setAction(Notification.Action action);

    public abstract void setViewModel(ContentBinder viewModel);
}
