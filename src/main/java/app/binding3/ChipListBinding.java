/*
 * Abstract base for a binding that is given a list of chips; it holds that list and reserves three
 * observed field slots.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirotra.design.view.ImmutableChips;

import java.util.List;

public abstract class ChipListBinding extends ViewDataBinding {

    public List<ImmutableChips.ChipItem> chips;

    public ChipListBinding (View root, Object bindingComponent) {
        super(bindingComponent, root, 3);
    }
}
