/*
 * Sizes a Space view from a SpaceModel's scale. setVariable registers the model on slot 0. A
 * whole-object change or a change of its property 267 marks the dirty bits that executeBindings
 * checks. executeBindings then passes the scale to LayoutBindings.setMarginsAndSize. The
 * ContentBinder variable is stored but plays no part here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.binding.list.BaseTextBinding;
import app.model.ContentBinder;
import app.ui.model.SpaceModel;

import com.mirotra.nq.R;

public final class SpaceBinding extends BaseTextBinding {

    /**
     * Bits: 0x1 the SpaceModel, 0x2 the second slot, 0x4 the model's property 267, 0x8 full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final Space space;

    public SpaceBinding(DataBindingComponent bindingComponent, View root) {
        // One index, holding the Space view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SpaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(2, root, bindingComponent);
        this.space = (Space) bindings[0];
        this.space.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else if (fieldId == 267) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    return false;
                }
                return true;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (370 == variableId) {
            SpaceModel viewState = (SpaceModel) variable;
            updateRegistration(0, viewState);
            this.viewState = viewState;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(370);
            requestRebind();
        } else if (371 == variableId) {
            // Stored without registration or rebind, so setting it does not on its own cause an
            // update.
            this.labelView = (ContentBinder) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpaceModel viewState = (SpaceModel) this.viewState;
        float viewStateScale = 0f;
        // 0xd is the model bit, its property bit 0x4 or a full rebind; 0x2 alone causes no update.
        // With a null model the scale passed is 0.
        long scaleFlags = dirtyFlags & 0xdL;
        if (scaleFlags != 0L && viewState != null) {
            viewStateScale = viewState.scale;
        }
        if (scaleFlags != 0L) {
            LayoutBindings.setMarginsAndSize(this.space, null, null, null, null, null, viewStateScale);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 is inside the 0xd mask, so the next pass re-applies the
            // scale.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
