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
     * Bits 1, 2 and 4 mark a change inside the first, second and third chip; 8 means the list was
     * replaced; 16 is a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Declares three includes of the same icon-only chip layout, at binding indexes 1, 2 and 3.
     */
    public static final ViewDataBinding.f includes = new ViewDataBinding.f(4);

    static {
        includes.a(0, new String[]{"_immutable_chip_icon_only", "_immutable_chip_icon_only", "_immutable_chip_icon_only"}, new int[]{1, 2, 3}, new int[]{R.layout._immutable_chip_icon_only, R.layout._immutable_chip_icon_only, R.layout._immutable_chip_icon_only});
    }

    public ChipListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 4, includes, null));
    }

    // Receives the views mapped once from the layout
    private ChipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.chipOne = (ChipIconBinding) bindings[1];
        if (this.chipOne != null) {
            this.chipOne.k = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.chipTwo = (ChipIconBinding) bindings[2];
        if (this.chipTwo != null) {
            this.chipTwo.k = this;
        }
        this.chipThree = (ChipIconBinding) bindings[3];
        if (this.chipThree != null) {
            this.chipThree.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        y0();
    }

    @Override
    public void m0() {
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
            // Masks 25, 26 and 28 each combine one chip's bit with 8 and 16, so replacing the list
            // refreshes all three slots. A null list gives each slot a null chip.
            if ((flags & 25) != 0) {

                if (chips != null) {
                    chipOne = (ImmutableChips.ChipItem) ViewDataBinding.u0(0, chips);
                }
                F0(0, chipOne);
            }
            if ((flags & 26) != 0) {

                if (chips != null) {
                    chipTwo = (ImmutableChips.ChipItem) ViewDataBinding.u0(1, chips);
                }
                F0(1, chipTwo);
            }
            if ((flags & 28) != 0) {

                if (chips != null) {
                    chipThree = (ImmutableChips.ChipItem) ViewDataBinding.u0(2, chips);
                }
                F0(2, chipThree);
            }
        }
        if ((flags & 25) != 0) {
            this.chipOne.setChip(chipOne);
        }
        if ((flags & 26) != 0) {
            this.chipTwo.setChip(chipTwo);
        }
        if ((flags & 28) != 0) {
            this.chipThree.setChip(chipThree);
        }
        // The includes are called on every pass, after their chips are assigned above, even when
        // none of this binding's bits were set.
        this.chipOne.n0();
        this.chipTwo.n0();
        this.chipThree.n0();
    }

    /**
     * Reports pending work if this binding or any of the three includes has unprocessed changes.
     */
    @Override
    public boolean w0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.chipOne.w0()) {
            return true;
        }
        if (this.chipTwo.w0()) {
            return true;
        }
        if (this.chipThree.w0()) {
            return true;
        }
        return false;
    }

    /**
     * Resets this binding to a full rebind and applies the same reset to each include.
     */
    @Override
    public void y0() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.chipOne.y0();
        this.chipTwo.y0();
        this.chipThree.y0();
        D0();
    }

    @Override
    public boolean E0(int variableId, Object value) {
        if (53 == variableId) {
            this.chips = (List<ImmutableChips.ChipItem>) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            l0(53);
            D0();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean B0(int localFieldId, int fieldId, Object object) {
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

    /**
     * Only field 0, a change of the whole chip, dirties a slot; other field ids return false.
     */
    private boolean onChangeChipThree(ImmutableChips.ChipItem chip, int fieldId) {
        switch (fieldId) {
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
