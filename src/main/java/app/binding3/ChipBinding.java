/*
 * Abstract base for a single-chip binding: it holds the current ChipItem and reserves one observed
 * field slot for it.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirotra.design.view.ImmutableChips;

public abstract class ChipBinding extends ViewDataBinding {
    public ImmutableChips.ChipItem chip;
    
    public ChipBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 1);
    }
    
    public abstract void setChip(ImmutableChips.ChipItem chip);
}
