/*
 * Binds a card layout to a click listener and a `Tween` page item. Each setter stores its value,
 * sets a dirty bit under the object's lock, notifies observers of the variable id and requests a
 * rebind. `executeBindings` then takes and clears the bits in one step and updates only the views
 * those bits affect. Bit 1 marks the listener, bit 2 the page item and bit 4 a full invalidation.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.Tween;

import com.mirotra.nq.R;

public final class ButtonCardBinding extends BaseCardBinding {
    /**
     * Starts with every bit set; the constructor's `invalidateAll` narrows it to 4. Every read and
     * write happens inside `synchronized (this)`.
     */
    public long mDirtyFlags = -1L;
    public final View cardView;
    public final FrameLayout container;

    public ButtonCardBinding(DataBindingComponent component, View root) {
        // The count 2 makes `mapBindings` collect the two tagged views into `bindings[0]` and
        // `bindings[1]`, which the private constructor casts below.
        this(component, root, mapBindings(component, root, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ButtonCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, component);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.cardView = (View) bindings[1];
        this.cardView.setTag((Object) null);
        // Registering this binding on the root view comes before `invalidateAll`, so the first
        // `executeBindings` finds both views wired and applies both variables.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit for a full rebind: both masks in `executeBindings`, 5 and 6, include
            // it, so the listener and the page item are both reapplied.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids fall through to `false`, telling the caller that this layout does
        // not accept the variable.
        if (198 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setPageItem((Tween) variable);
        }
        return true;
    }

    @Override
    public final void setPageItem(Tween PageItem) {
        this.pageItem = PageItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(198);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under one lock means a setter running during binding
            // sets a fresh bit for the next pass instead of losing its change.
            this.mDirtyFlags = 0L;
        }
        int backgroundTint = 0;
        View.OnClickListener clickListener2 = this.clickListener;
        Tween pageItem2 = this.pageItem;
        // 5 = 1 | 4: reapply the listener when it changed or on a full rebind; likewise 6 = 2 | 4
        // for the page item.
        long clickFlags = 5L & dirtyFlags;
        float elevation = 0.0f;
        long pageItemFlags = dirtyFlags & 6L;
        float scale;
        // When the page item is null, tint, elevation and scale keep their default of 0 and are
        // still applied below.
        if (pageItemFlags != 0 && pageItem2 != null) {
            // The two ends passed for elevation are half of `card_elevation_low` and the full
            // value; a 4 px dimension gives 2 and 4.
            elevation = pageItem2.blendFloats(this.cardView.getResources().getDimension(R.dimen.card_elevation_low) / 2.0f,
                    this.cardView.getResources().getDimension(R.dimen.card_elevation_low));
            backgroundTint = pageItem2.blendInts(ViewDataBinding.getColorFromResource(this.cardView, R.color.colorPrimaryContainer),
                    ViewDataBinding.getColorFromResource(this.cardView, R.color.colorAccent));
            scale = pageItem2.blendDoubles(0.8d, 0.88d);
        } else {
            scale = 0.0f;
        }
        if (clickFlags != 0) {
            this.container.setOnClickListener(clickListener2);
        }
        if (pageItemFlags != 0) {
            // `setBackgroundTintList` and `setTranslationZ` exist only from API 21, so older
            // devices keep only the scale change.
            if (VERSION.SDK_INT >= 21) {
                this.cardView.setBackgroundTintList(ColorStateList.valueOf(backgroundTint));
                this.cardView.setTranslationZ(elevation);
            }
            if (VERSION.SDK_INT >= 11) {
                this.cardView.setScaleX(scale);
                this.cardView.setScaleY(scale);
            }
        }
    }
}
