/*
 * Binding base for a list row with an icon and title, subtitle and detail text. Subclasses receive
 * the row data through setItemModel and setItemState, which both take a
 * NotificationEntries.NotificationRow. They also receive a DetailSheet config, a
 * NotificationViewModel status and a ContentBinder callback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;
import app.notification2.NotificationEntries;
import app.model.ContentBinder;

public abstract class ActionItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public NotificationEntries.NotificationRow itemModel;
    public NotificationEntries.NotificationRow itemState;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;

    public ActionItemBinding(View view, ImageView imageView, TextView title, TextView subtitle, TextView detail, Object o) {
        // The 3 tells ViewDataBinding how many observable local fields subclasses may register for
        // change callbacks.
        super(o, view, 3);
        this.icon = imageView;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    public abstract void setConfig(DetailSheet detailSheet);

    public abstract void setItemModel(NotificationEntries.NotificationRow notificationRow);

    public abstract void setItemState(NotificationEntries.NotificationRow notificationRow);

    public abstract void setStatus(NotificationViewModel notificationViewModel);

    public abstract void setCallback(ContentBinder contentBinder);
}
