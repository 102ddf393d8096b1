/*
 * Abstract binding holding an item, a top model and a bottom model, whose setters subclasses
 * supply; five observable local fields are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    public ContentBinder item;

    public NotificationViewModel bottomModel;

    public DetailSheet topModel;

    public DetailBinding(View _view, Object _bindingComponent) {
        // The view comes first in this constructor's parameters but second in the superclass call.
        super(_bindingComponent, _view, 5);
    }

    public abstract void setItem(@Nullable ContentBinder item);

    public abstract void setTopModel(@Nullable DetailSheet topModel);

    public abstract void setBottomModel(@Nullable NotificationViewModel bottomModel);

}
