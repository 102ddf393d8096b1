/*
 * Abstract data-binding base holding a view model and an item, each set through a setter that
 * subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import itemstate.ItemStateHolder;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public ContentBinder viewModel;
    public ItemStateHolder item;

    public BaseDetailBinding(View root, Object bindingComponent) {
        // The 8 tells ViewDataBinding how many observable slots updateRegistration may use.
        super(bindingComponent, root, 8);
    }

    public abstract void setItem(ItemStateHolder item);

    public abstract void setViewModel(ContentBinder viewModel);
}
