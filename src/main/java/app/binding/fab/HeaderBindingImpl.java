/*
 * Binds a layout whose only mapped view is the root LinearLayout and which writes no views; its
 * state is a dirty-bit word guarded by the instance monitor. The constructor maps the view,
 * attaches itself and then invalidates. Field changes and invalidateAll set bits and schedule a
 * rebind, and executeBindings only clears them so that hasPendingBindings turns false.
 */
package app.binding.fab;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

import com.mirotra.nq.R;

public final class HeaderBindingImpl extends HeaderBinding {
    /**
     * Nonzero means a rebind is pending; every read and write of it happens under
     * synchronized(this).
     */
    public long dirtyFlags;

    public HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The views are mapped once and handed over, since the mapping must happen before the super call.
    private HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(1, view, bindingComponent);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with 2 and asks the library to schedule the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // The super call declares only slot 0, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ContentBinder model = (ContentBinder) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 371 is accepted; the model is stored without being registered in slot 0 and
        // without a rebind request.
        if (371 != variableId) {
            return false;
        }
        this.viewModel = (ContentBinder) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
