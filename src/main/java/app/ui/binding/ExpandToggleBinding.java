/*
 * Binds a toggle row: a description text, a checked state shown by turning the arrow image, and a
 * click listener on the root layout. Each of the three setters stores its value, sets one dirty
 * bit under the lock and requests a rebind. executeBindings then applies only the parts whose bits
 * are set. No observable fields are registered, so field changes are never handled.
 */
package app.ui.binding;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class ExpandToggleBinding extends IconTextBinding {
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ExpandToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExpandToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        arrowImage.setTag(null);
        descriptionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes each known id to its setter and returns false for any other id. A null value for id
     * 369 fails when it is unboxed.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (359 == variableId) {
            this.setDescription((CharSequence) variable);
        } else if (369 == variableId) {
            this.setChecked(((Boolean) variable).booleanValue());
        } else {
            if (198 != variableId) {
                return false;
            }
            this.setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    /**
     * Bit 4 is the listener, 1 the description and 2 the checked state; bit 8, set by
     * invalidateAll, forces all three.
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(198);
        this.requestRebind();
    }

    @Override
    public final void setDescription(CharSequence description) {
        this.mDescription = description;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(359);
        this.requestRebind();
    }

    @Override
    public final void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(369);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence description = this.mDescription;
        boolean checked = this.mChecked;
        View.OnClickListener clickListener = this.mClickListener;
        int rotation = 0;
        // 0xa is the checked bit or full rebind. For example, setChecked(false) sets bit 2 and the
        // rotation becomes -90, while setChecked(true) leaves it at 0 and turns the arrow back.
        long checkedFlags = dirtyFlags & 0xaL;
        if (checkedFlags != 0L) {
            if (checkedFlags != 0L) {
                dirtyFlags |= checked ? 32L : 16L;
            }
            // The arrow is turned by -90 degrees while unchecked.
            if (!checked) {
                rotation = -90;
            }
        }
        // 0xc is the listener bit or full rebind; the mask 9 below is the description bit or full
        // rebind.
        long clickFlags = 0xcL & dirtyFlags;
        // View.setRotation exists only from API 11, hence the version guard.
        if ((0xaL & dirtyFlags) != 0L && Build.VERSION.SDK_INT >= 11) {
            arrowImage.setRotation(rotation);
        }
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if (clickFlags != 0L) {
            mboundView0.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit that all three masks include.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
