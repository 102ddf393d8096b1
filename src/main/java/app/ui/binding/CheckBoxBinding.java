/*
 * Binds one check box to the ObservableBoolean held by a DialogState item, in both directions.
 * Setting the item, or a value change in its observable, sets bits in dirtyFlags and requests a
 * rebind. executeBindings later takes those bits, pushes the observable's value into the check box
 * and, on a full refresh, installs checkedListener so user toggles flow back into the observable.
 * Every read and write of dirtyFlags happens under the instance lock, so a change that arrives
 * during a rebind is kept for the next pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.lormevia.DialogState;

public final class CheckBoxBinding extends ItemBindingBase {

    public final CheckBox checkBox;
    /**
     * Bits: 1 means the observable changed, 2 means the item was replaced, and 4 means a full
     * refresh. invalidateAll in the constructor replaces the initial all-ones value with 4.
     */
    public long dirtyFlags = -1L;
    // Writes the check box state back into the item (two-way binding)
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean b = checkBox.isChecked();
            DialogState state = item;
            // Nothing is written when no item or no observable is bound, so a toggle made then
            // stays only in the view.
            if (state != null) {
                ObservableBoolean observable = state.observable;
                if (observable != null) {
                    observable.set(b);
                }
            }
        }
    };

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(root, bindingComponent);
        ((LinearLayout) mapBindings[0]).setTag(null);
        checkBox = (CheckBox) mapBindings[1];
        checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int changeType) {
        boolean proxiedStateChange = false;
        // Only registration slot 0, the item's observable, is tracked. A changeType of 0 marks bit
        // 1 and is reported as handled.
        if (fieldId != 0) {
            return false;
        }
        ObservableBoolean fieldListener = (ObservableBoolean) obj;
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                proxiedStateChange = true;
            }
        }
        return proxiedStateChange;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variablePresent;
        if (370 == variableId) {
            setItem((DialogState) variable);
            variablePresent = true;
        } else {
            variablePresent = false;
        }
        return variablePresent;
    }

    @Override
    public final void setItem(DialogState dialogState) {
        this.item = dialogState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DialogState item = this.item;
        boolean checked = false;
        ObservableBoolean fieldObj = null;
        // Mask 0x7 covers all three bits, so any change re-reads the observable.
        // updateRegistration(0, ...) moves the change listener to the current item's observable,
        // so the old one is no longer watched. With a null item or a null observable, the box is
        // unchecked.
        long s = 0x7L & dirtyFlags;
        if (s != 0L) {
            if (item != null) {
                fieldObj = item.observable;
            }
            updateRegistration(0, fieldObj);
            if (fieldObj != null) {
                checked = fieldObj.get();
            }
        }
        if (s != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }
        // The two-way listener is attached only when bit 4 is set. Only invalidateAll sets bit 4,
        // so the listener is installed once per full refresh, not on every value change.
        if ((dirtyFlags & 0x4L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the pending bits rather than OR-ing into them. Bit 4 alone
            // still matches the 0x7 mask, so the value is reloaded as well.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
