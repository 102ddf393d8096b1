/*
 * Binds a layout with one mapped TextView to a ContentBinder view model, but executeBindings only
 * clears the dirty flags and applies nothing to any view. invalidateAll and onFieldChange raise
 * flags, so the binding reports pending work until the next pass clears them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.fab.HeaderBinding;
import app.model.ContentBinder;

import com.mirotra.nq.R;

public final class TextViewBinding extends HeaderBinding {
    public long dirtyFlags = -1L;


    public TextViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The views are mapped before the superclass is constructed.
    private TextViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(1, view, bindingComponent);
        ((TextView) bindings[0]).setTag(null);
        // Tagging the root lets this binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is set by no other method; here it only marks the binding as pending so that
            // the requested pass runs.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ContentBinder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ContentBinder ContentBinder, int fieldId) {
        // Only a whole-object change (field id 0) marks the binding dirty; any other property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Stores the model without registering it, setting a dirty bit or requesting a rebind, so
        // setting it alone schedules no pass.
        if (371 == variableId) {
            this.viewModel = (ContentBinder) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
