/*
 * Renders one ImmutableChips.ChipItem onto a Material Chip, using the item's label, icon and click
 * listener. setChip stores the item, observes it in slot 0 and marks bit 1. onFieldChange turns a
 * change in one of the item's properties into that property's own bit, so executeBindings touches
 * only the affected part of the chip. Bit 32 forces every step, and the constructor sets it
 * through invalidateAll.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.design.view.ImmutableChips;
import com.mirotra.nq.R;
import com.google.android.material.chip.Chip;

public final class ChipBindingImpl extends ChipBinding {

    public final Chip chipView;
    /**
     * Bit 1 covers the whole chip, bits 2, 4, 8 and 16 cover single properties, and bit 32 is a
     * full refresh.
     */
    public long dirtyFlags = -1L;

    public ChipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once from the layout
    private ChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.chipView = (Chip) bindings[1];
        this.chipView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImmutableChips.ChipItem chip = this.chip;
        String label = null;
        boolean isDeletable = false;
        Drawable icon = null;
        boolean hasClick = false;
        View.OnClickListener clickListener = null;
        // Mask 63 covers every bit, so nothing is read from the chip when the flags are zero.
        if ((flags & 63) != 0) {

            // Each step checks its own bit plus bits 1 and 32; a null chip leaves the label, icon
            // and listener null, and writing those nulls clears them on the view.
            if ((flags & 0x23L) != 0) {
                if (chip != null) {
                    label = chip.label;
                }
            }
            if ((flags & 0x31L) != 0) {
                // Bit 16 only refreshes the close icon, which stays hidden and has no listener for
                // every chip.
                isDeletable = false;
            }
            if ((flags & 0x29L) != 0) {
                if (chip != null) {
                    clickListener = chip.clickListener;
                }

                // The chip is focusable only when it has a click listener; for example, a chip
                // with a null clickListener gets setFocusable(false) and no listener.
                hasClick = (clickListener) != null;
            }
            if ((flags & 0x25L) != 0) {
                if (chip != null) {
                    icon = chip.icon;
                }
            }
        }
        if ((flags & 0x23L) != 0) {
            this.chipView.setText(label);
        }
        if ((flags & 0x25L) != 0) {
            this.chipView.setChipIcon(icon);
        }
        if ((flags & 0x29L) != 0) {
            this.chipView.setFocusable(hasClick);
            this.chipView.setOnClickListener(clickListener);
        }
        if ((flags & 0x31L) != 0) {
            this.chipView.setCloseIconVisible(isDeletable);
            this.chipView.setOnCloseIconClickListener(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (51 == variableId) {
            // A value of the wrong type fails the cast here; any other id is rejected with false.
            setChip((ImmutableChips.ChipItem) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setChip(ImmutableChips.ChipItem chip) {
        // Moves the slot-0 observation to the new chip, so later property changes on it reach
        // onFieldChange.
        updateRegistration(0, chip);
        this.chip = chip;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so no other slot carries changes here.
        switch (localFieldId) {
            case 0:
                return localFieldId((ImmutableChips.ChipItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean localFieldId(ImmutableChips.ChipItem chip, int fieldId) {
        // Field id 0 means the whole object changed, and it redoes every chip step. Id 155 sets
        // the label bit, 120 the icon bit, 199 the listener bit and 200 the close-icon bit,
        // matching the masks in executeBindings. Returning true makes the base class schedule a
        // rebind; unknown ids return false and schedule none.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 155:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 120:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 199:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 200:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }
}
