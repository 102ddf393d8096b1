/*
 * Spreads the first three entries of a chip list over three included icon-only chip layouts.
 * setVariable stores the list and sets bit 8. executeBindings then reads entries 0 to 2, observes
 * each one in slots 0 to 2, hands it to the matching child binding, and runs those children's
 * bindings in the same pass. A change on an observed entry marks only that entry's bit, so only
 * its child gets setChip again.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.design.view.ImmutableChips;
import com.mirotra.nq.R;

import java.util.List;

public final class ChipListBindingImpl extends ChipListBinding {

    public final ChipIconBinding chipOne;
    public final ChipIconBinding chipTwo;
    public final ChipIconBinding chipThree;
    /**
     * Bits 1, 2 and 4 mark entries 0, 1 and 2, bit 8 marks the list, and bit 16 is a full refresh.
     */
    public long dirtyFlags = -1L;

    /**
     * Describes the three included layouts: they sit inside view 0 and fill binding indices 1 to
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    static {
        includes.setIncludes(0, new String[]{"_immutable_chip_icon_only", "_immutable_chip_icon_only", "_immutable_chip_icon_only"}, new int[]{1, 2, 3}, new int[]{R.layout._immutable_chip_icon_only, R.layout._immutable_chip_icon_only, R.layout._immutable_chip_icon_only});
    }

    public ChipListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With the includes given, indices 1 to 3 of the mapped array hold ChipIconBinding objects
        // rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
    }

    // Receives the views mapped once from the layout
    private ChipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.chipOne = (ChipIconBinding) bindings[1];
        if (this.chipOne != null) {
            // Links the child to this binding as its container.
            setContainedBinding(this.chipOne);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.chipTwo = (ChipIconBinding) bindings[2];
        if (this.chipTwo != null) {
            setContainedBinding(this.chipTwo);
        }
        this.chipThree = (ChipIconBinding) bindings[3];
        if (this.chipThree != null) {
            setContainedBinding(this.chipThree);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<ImmutableChips.ChipItem> chips = this.chips;
        ImmutableChips.ChipItem chipOne = null;
        ImmutableChips.ChipItem chipTwo = null;
        ImmutableChips.ChipItem chipThree = null;
        if ((flags & 31) != 0) {
            // Masks 25, 26 and 28 each combine list bit 8 and refresh bit 16 with one entry bit. A
            // change to entry 1 alone gives flags 2, so only the second step runs.
            if ((flags & 25) != 0) {

                if (chips != null) {
                    // getFromList yields null for a missing index, so a list of two chips leaves
                    // chipThree null and the third child receives null.
                    chipOne = (ImmutableChips.ChipItem) ViewDataBinding.getFromList(chips, 0);
                }
                // Registering slot 0 again moves observation to the current entry and drops the
                // entry it replaces.
                updateRegistration(0, chipOne);
            }
            if ((flags & 26) != 0) {

                if (chips != null) {
                    chipTwo = (ImmutableChips.ChipItem) ViewDataBinding.getFromList(chips, 1);
                }
                updateRegistration(1, chipTwo);
            }
            if ((flags & 28) != 0) {

                if (chips != null) {
                    chipThree = (ImmutableChips.ChipItem) ViewDataBinding.getFromList(chips, 2);
                }
                updateRegistration(2, chipThree);
            }
        }
        if ((flags & 25) != 0) {
            // Children get their chip before executeBindingsOn, so they render it in this same
            // pass.
            this.chipOne.setChip(chipOne);
        }
        if ((flags & 26) != 0) {
            this.chipTwo.setChip(chipTwo);
        }
        if ((flags & 28) != 0) {
            this.chipThree.setChip(chipThree);
        }
        // Runs each child's pending bindings now rather than waiting for the child's own scheduled
        // pass.
        executeBindingsOn(this.chipOne);
        executeBindingsOn(this.chipTwo);
        executeBindingsOn(this.chipThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in any child counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.chipOne.hasPendingBindings()) {
            return true;
        }
        if (this.chipTwo.hasPendingBindings()) {
            return true;
        }
        if (this.chipThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // The children are reset too, so a full refresh also rewrites every icon.
        this.chipOne.invalidateAll();
        this.chipTwo.invalidateAll();
        this.chipThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (53 == variableId) {
            // A value that is not a List fails the cast here; its entries are read only later, in
            // executeBindings.
            this.chips = (List<ImmutableChips.ChipItem>) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the three observed entries, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeChipOne((ImmutableChips.ChipItem) object, fieldId);
            case 1:
                return onChangeChipTwo((ImmutableChips.ChipItem) object, fieldId);
            case 2:
                return onChangeChipThree((ImmutableChips.ChipItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChipThree(ImmutableChips.ChipItem chip, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) is acted on; property changes of an entry
            // are left to the child, which in ChipIconBindingImpl observes the same item through
            // setChip.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeChipTwo(ImmutableChips.ChipItem chip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeChipOne(ImmutableChips.ChipItem chip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
