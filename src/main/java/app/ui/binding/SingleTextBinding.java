/*
 * Binds a layout with a single text view and accepts one variable, stored in the inherited
 * viewModel field under id 371. executeBindings only clears dirtyFlags and writes nothing to the
 * text view, so the view keeps the text the layout gives it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.fab.HeaderBinding;
import app.model.ContentBinder;
import com.mirotra.nq.R;

public final class SingleTextBinding extends HeaderBinding {

    /**
     * Bit 0x1 comes from a change on local field 0 and bit 0x2 from invalidateAll; the starting
     * value of -1 counts as all dirty until the constructor resets it.
     */
    public long dirtyFlags = -1L;

    public SingleTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private SingleTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(1, root, component);

        // initialize components
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFlag0((ContentBinder) object, state);
            }
        }
        return false;
    }

    private boolean onChangeViewModelFlag0(ContentBinder object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (371 == variableId) {
            // Stores the value only; no observer is registered and no rebind is requested.
            this.viewModel = (ContentBinder) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all pending bits, so hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
