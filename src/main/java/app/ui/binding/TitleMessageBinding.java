/*
 * Binds a layout with a title and a message text under a ConstraintLayout. It accepts a
 * ContentBinder through setVariable and tracks change bits, but executeBindings writes nothing to
 * the views and only clears those bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

import com.mirotra.nq.R;

public final class TitleMessageBinding extends ViewModelBinding {

    /**
     * The title and message have no binding expressions, so they are found by id and placed in
     * slots 1 and 2 of mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a changed ContentBinder and 0x2 a full rebind.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        TitleMessageBinding.sViewsWithIds.put(R.id.title, 1);
        TitleMessageBinding.sViewsWithIds.put(R.id.message, 2);
    }

    public TitleMessageBinding(DataBindingComponent bindingComponent, View inflate) {
        super(bindingComponent, inflate, 1);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the root, 1 the title and 2 the message.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, inflate, 3, null, TitleMessageBinding.sViewsWithIds);
        final TextView textView = (TextView) mapBindings[2];
        final TextView textView2 = (TextView) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        inflate.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the ContentBinder, is tracked, and only its property 0 sets a bit;
        // any other change returns false.
        switch (n) {
            default:
                return false;
            case 0: {
                final ContentBinder model = (ContentBinder) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // The model is stored without setting a dirty bit or requesting a rebind.
        if (371 == n) {
            this.model = (ContentBinder) o;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, so hasPendingBindings stays true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
