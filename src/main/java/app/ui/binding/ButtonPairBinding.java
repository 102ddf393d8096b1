package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import notification.history.ParallaxRateItem;

/**
 * Base binding for an ignore/modify button pair over a ParallaxRateItem. It reserves two
 * observed-field slots.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {

    // variables
    public ParallaxRateItem item;
    // views
    public final Button ignoreButton;
    public final Button modifyButton;

    public ButtonPairBinding(Object bindingComponent, View root, Button ignoreButton, Button modifyButton) {
        super(2, root, bindingComponent);
        this.ignoreButton = ignoreButton;
        this.modifyButton = modifyButton;
    }

    public abstract void setItem(ParallaxRateItem item);

    public abstract void setConfig(ContentBinder config);
}
