/*
 * Shows one ImmutableChips.ChipItem as an ImageButton: the chip's icon becomes the image, its
 * label the content description and its click listener the button's listener. A null chip makes
 * the button gone. setChip observes the item in slot 0 and marks bit 1, onFieldChange maps single
 * property changes to bits 2, 4 and 8, and executeBindings applies only the parts whose bits are
 * set. Bit 16 refreshes everything.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import com.mirotra.design.view.ImmutableChips;
import com.mirotra.nq.R;

public final class ChipIconBindingImpl extends ChipIconBinding {

    public final ImageButton iconButton;
    public long dirtyFlags = -1L;

    public ChipIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout maps a single view, the button itself at index 0, with no separate container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once from the layout
    private ChipIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.iconButton = (ImageButton) bindings[0];
        this.iconButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImmutableChips.ChipItem chip = this.chip;
        boolean iconVisiable = false;
        View.OnClickListener clickListener = null;
        String label = null;
        Drawable icon = null;
        // Mask 31 covers all five bits. For example, a label change sets only bit 4, so only the
        // 0x15 step runs and only the content description is updated.
        if ((flags & 31) != 0) {

            if ((flags & 0x11L) != 0) {
                // Visibility depends only on whether a chip is set, not on whether the chip has an
                // icon.
                iconVisiable = chip != null;
            }
            if ((flags & 0x15L) != 0) {
                if (chip != null) {
                    label = chip.label;
                }
            }
            if ((flags & 0x19L) != 0) {
                if (chip != null) {
                    clickListener = chip.clickListener;
                }
            }
            if ((flags & 0x13L) != 0) {
                if (chip != null) {
                    icon = chip.icon;
                }
            }
        }
        if ((flags & 0x11L) != 0) {
            LayoutBindings.setVisibleOrGone(this.iconButton, iconVisiable);
        }
        if ((flags & 0x13L) != 0) {
            this.iconButton.setImageDrawable(icon);
        }
        if ((flags & 0x15L) != 0) {
            // The content description is written only when the reported build SDK level is at
            // least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconButton.setContentDescription(label);
            }
        }
        if ((flags & 0x19L) != 0) {
            this.iconButton.setOnClickListener(clickListener);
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
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (51 == variableId) {
            setChip((ImmutableChips.ChipItem) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setChip(ImmutableChips.ChipItem chip) {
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
        switch (localFieldId) {
            case 0:
                return localFieldId((ImmutableChips.ChipItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean localFieldId(ImmutableChips.ChipItem chip, int fieldId) {
        // Here 120 is the icon bit and 155 the label bit, the reverse of ChipBindingImpl's bit
        // order, so keep each table matched to its own masks.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 120:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 155:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 199:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }
}
