/*
 * Abstract data-binding base holding settings and state values. It declares setters for both of
 * those and for a view model, which has no field here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chartdata.StatusPollScreen;
import app.model.ContentBinder;
import notification.history.ParallaxPurchaseItem;

public abstract class BaseListBinding extends ViewDataBinding {
    public ParallaxPurchaseItem settings;
    public StatusPollScreen state;

    public BaseListBinding(View view, Object bindingComponent) {
        // Reserves three observable slots for updateRegistration.
        super(bindingComponent, view, 3);
    }

    public abstract void setState(StatusPollScreen state);

    public abstract void setSettings(ParallaxPurchaseItem settings);

    public abstract void setViewModel(ContentBinder viewModel);
}
