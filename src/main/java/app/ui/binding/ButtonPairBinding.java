/*
 * Abstract binding for a layout with two buttons. The constructor keeps the two Button views it is
 * given. Subclasses push a ParallaxRateItem and a ContentBinder into those views through setModel
 * and setConfig.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import notification.history.ParallaxRateItem;

public abstract class ButtonPairBinding extends ViewDataBinding {

    // variables
    public ParallaxRateItem mModel;
    // views
    public final Button mboundView1;
    public final Button mboundView2;

    public ButtonPairBinding(Object bindingComponent, View root, Button ignoreButton, Button modifyButton) {
        // The 2 is the number of local observable slots reserved for subclasses to register
        // objects in.
        super(bindingComponent, root, 2);
        this.mboundView1 = ignoreButton;
        this.mboundView2 = modifyButton;
    }

    public abstract void setModel(ParallaxRateItem item);

    public abstract void setConfig(ContentBinder config);
}
