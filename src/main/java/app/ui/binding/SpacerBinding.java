/*
 * Binds a layout holding one Space view; it has no bound expressions, so executeBindings only
 * clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.fab.HeaderBinding;
import app.model.ContentBinder;
import com.mirotra.nq.R;

public final class SpacerBinding extends HeaderBinding {
    public long dirtyFlags;

    public SpacerBinding(DataBindingComponent component, View root) {
        // One slot and no id map: the Space is found by its binding tag at slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, (SparseIntArray) null));
    }

    private SpacerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(1, root, component);
        this.dirtyFlags = -1;
        ((Space) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onFieldChangeViewModel((ContentBinder)object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (371 != variableId) return false;
        // Stored without setting a bit or requesting a rebind, because executeBindings updates no
        // view.
        this.viewModel = (ContentBinder)object;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings
            // clears it.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    private boolean onFieldChangeViewModel(ContentBinder contentBinder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // A whole view-model change only marks this binding pending; there is nothing to
            // redraw.
            this.dirtyFlags |= 1;
            return true;
        }
    }
}
