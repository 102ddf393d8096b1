/*
 * Abstract base for a row with an icon, a title and a subtitle bound to an app.model2.ListItem.
 * The subclass passes in the three mapped views and implements setItem, and one observed field
 * slot is reserved for the item.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.ListItem;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public ListItem item;
    public final TextView subtitleView;
    public final TextView titleView;


    public ImageTextBinding(Object bindingComponent, View root, TextView titleView, ImageView iconView, TextView subtitleView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(ListItem item);
}
