/*
 * Abstract base for one action-item view: final icon and label views, mutable model and state
 * references, three observer slots, and abstract setModel and setState that implementations use to
 * store values and schedule rebinds.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.menu.ActionItem;
import app.model.ContentBinder;

public abstract class ItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;
    public ContentBinder model;
    public ActionItem state;

    public ItemBinding(Object bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 3);
        this.icon = imageView;
        this.label = textView;
    }

    public abstract void setModel(app.model.ContentBinder contentBinder);

    public abstract void setState(ActionItem actionItem);
}
