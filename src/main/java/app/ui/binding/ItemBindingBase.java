/*
 * Abstract data-binding base for an item bound to one DialogState, with one observed local field
 * reserved for it; subclasses implement setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lormevia.DialogState;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int ITEM_ID = 0;
    public DialogState item;
    public abstract void setItem(final DialogState item);
    public ItemBindingBase(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 1);
    }
}
