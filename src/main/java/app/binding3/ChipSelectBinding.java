/*
 * Abstract base for a chip bound to an app.chips.ListItem: it keeps the Chip view passed in by the
 * subclass and the current item, and reserves one observed field slot.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chips.ListItem;
import com.google.android.material.chip.Chip;

public abstract class ChipSelectBinding extends ViewDataBinding {

    public final Chip chipView;
    public ListItem item;

    public ChipSelectBinding(Object bindingComponent, View root, Chip chipView) {
        super(bindingComponent, root, 1);
        this.chipView = chipView;
    }

    public abstract void setItem(ListItem item);
}
