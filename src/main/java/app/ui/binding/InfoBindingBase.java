/*
 * Holds the title, icon, subtitle and info views of a status item layout together with its
 * bindable variables, and leaves the setters to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chartdata.HomeScreen;
import app.model.ContentBinder;
import app.config.StatusEntry;

public abstract class InfoBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView info;
    /* The names the subclass gives the four views. */
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView detailView;
    @Bindable
    public StatusEntry.Item itemModel;
    /**
     * expanded is a primitive, so it reads false until setExpanded is called.
     */
    @Bindable
    public boolean expanded;
    @Bindable
    public HomeScreen statusModel;
    @Bindable
    public ContentBinder lifecycleOwner;
    public InfoBindingBase(View _root, ImageView icon, TextView title, TextView subtitle, TextView info, Object _bindingComponent) {
        // Reserves two local observable slots for subclass registrations. The icon comes first in
        // the parameter list even though the fields list the title first.
        super(_bindingComponent, _root, 2);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.info = info;
        // Each view is stored a second time under its ...View name, so both names always refer to
        // the same object.
        this.titleView = title;
        this.iconView = icon;
        this.subtitleView = subtitle;
        this.detailView = info;
    }
    public abstract void setItemModel(@Nullable StatusEntry.Item itemModel);
    public abstract void setStatusModel(@Nullable HomeScreen statusModel);
    public abstract void setExpanded(boolean expanded);
    public abstract void setLifecycleOwner(@Nullable ContentBinder lifecycleOwner);

}
