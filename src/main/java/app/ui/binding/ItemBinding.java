/*
 * Abstract binding base that holds a ContentBinder config and an ItemViewModel presenter for
 * subclasses to set, reserving three local observable slots in the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import itemstate.ItemViewModel;
import app.model.ContentBinder;

public abstract class ItemBinding extends ViewDataBinding {

    // variables
    public ContentBinder config;
    public ItemViewModel presenter;

    public ItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 3);
    }

    public abstract void setPresenter(ItemViewModel presenter);

    public abstract void setConfig(ContentBinder config);
}
