/*
 * Abstract binding for a row with top and bottom divider views and three text views, carrying an
 * item and an item model whose setters subclasses supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chartdata.RulesFragment;
import app.model.ContentBinder;

public abstract class ThreeLabelBinding extends ViewDataBinding {

    public ContentBinder item;

    public RulesFragment itemModel;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    public ThreeLabelBinding(Object _bindingComponent, View _root, View topDivider, View bottomDivider, TextView titleView, TextView subtitleView, TextView valueView) {
        // Reserves six observable local fields; the five views are fixed here and, being final,
        // are never reassigned.
        super(_bindingComponent, _root, 6);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setItem(@Nullable ContentBinder item);

    public abstract void setItemModel(@Nullable RulesFragment itemModel);

}
