/*
 * Binds a list row of icon, title and message to a ContentBinder, which is observed in slot 0. The
 * binder's dpToPx value sets the root's margins, and a full invalidation also passes the
 * cardAccentBackground colour to a LayoutBindings helper.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.binding.list.ContentBinding;
import com.mirotra.nq.R;
import app.model.ContentBinder;

public final class MessageItemBinding extends ContentBinding {
    /**
     * Maps view ids to indices in the mapBindings array: icon 1, title 2, message 3; index 0 is
     * the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public Object model;
    public final ConstraintLayout root;

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.message, 3);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The parent takes the views in icon, message, title order, which differs from their array
        // indices.
        super(1, rootView,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2], bindingComponent);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        boolean changed = false;
        // Only slot 0 is registered, and only a whole-object change (property 0) marks it dirty.
        if (n != 0) return false;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (371 != n) return false;
        ContentBinder contentBinder = (ContentBinder) object;
        this.updateRegistration(0, contentBinder);
        this.model = contentBinder;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(371);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder contentBinder = (ContentBinder) this.model;
        float f = 0.0f;
        // Bit 0x1 means the binder changed and 0x2 is set only by invalidateAll; either one
        // recomputes the margin.
        long marginMask = 3L & l;
        if (marginMask != 0L) {
            if (contentBinder != null) {
                f = contentBinder.dpToPx(6.0f);
            }
            // Margin equals activity_horizontal_margin minus dpToPx(6); e.g. a 48 px dimension and
            // a result of 18 give 30. A null binder leaves the full dimension.
            f = this.root.getResources().getDimension(R.dimen.activity_horizontal_margin) - f;
        }
        // Runs only on full invalidation, since nothing else sets bit 0x2.
        if ((l & 2L) != 0L) {
            ConstraintLayout constraintLayout = this.root;
            LayoutBindings.setImportantForAccessibility(ViewDataBinding.getColorFromResource(constraintLayout, R.color.cardAccentBackground), constraintLayout);
        }
        if (marginMask != 0L) {
            // The value f is passed in two adjacent slots, with null in the rest.
            LayoutBindings.setMarginsAndSize(this.root, null, null, f, f, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
