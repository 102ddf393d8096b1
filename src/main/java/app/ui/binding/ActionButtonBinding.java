/*
 * Binding base for one webhook action row that holds its title text and action button.
 * RuleEffectDetailBinding drives five of these rows through setState, refreshView and setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.rule.WebhookActionPresenter;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final TextView titleView;
    public WebhookActionPresenter.NotificationItem mModel;

    public ActionButtonBinding(final Object o, final View view, final TextView titleView, final ImageButton actionButton) {
        // The 2 is the number of observable local fields a subclass may register for change
        // callbacks.
        super(o, view, 2);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public abstract void setModel(WebhookActionPresenter.NotificationItem notificationItem);

    public abstract void setState(ContentBinder contentBinder);

    public abstract void refreshView();
}
