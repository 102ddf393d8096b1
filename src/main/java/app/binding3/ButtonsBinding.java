/*
 * Binds four optional text values to two labels and two buttons, and shows each view only when its
 * text is non-empty. setVariable stores each value in one of TextItemBinding's shared Object
 * slots, sets one dirty bit for it and asks for a rebind. executeBindings later reads and clears
 * the bits under the lock, then updates only the views whose bit, or the full-refresh bit 16, is
 * set. The constructor maps the five layout views once and ends with invalidateAll, so the first
 * pass writes every view.
 */
package app.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import com.mirotra.nq.R;

public final class ButtonsBinding
        extends TextItemBinding {

    /**
     * Bits 1, 2, 4 and 8 mark the four values and 16 means refresh everything; the constructor's
     * invalidateAll replaces this all-ones start value with 16.
     */
    public long dirtyFlags = -1L;

    public ButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: index 0 is the ConstraintLayout root, and indices 1 to 4 are the
        // labels and buttons handed to the super constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped once from the layout
    private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the array order: index 2 becomes firstView, 4 becomes
        // secondView, 3 becomes fourthView and 1 becomes thirdView. A layout change must keep
        // these pairs in step with executeBindings.
        super(bindingComponent, root,
                (TextView) bindings[2],
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[1]
        );
        ((TextView) this.firstView).setTag(null);
        ((Button) this.secondView).setTag(null);
        ((Button) this.fourthView).setTag(null);
        ((TextView) this.thirdView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, after the mapping tags on the
        // views have been cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a value set while this pass runs
            // marks a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The slots also hold values: sixthView carries variable 170, fifthView 359, firstText 276
        // and secondText 180, as written by setVariable.
        CharSequence content = (CharSequence) this.sixthView;
        CharSequence secondText = (CharSequence) this.fifthView;
        CharSequence rightLabelText = (CharSequence) this.firstText;
        CharSequence rightAdvanceText = (CharSequence) this.secondText;
        boolean hasContent = false;
        boolean hasSecondText = false;
        boolean hasRightLabelText = false;
        boolean hasRightAdvanceText = false;
        // Each mask pairs one value bit with 16. For example, after setVariable(276, "") the flags
        // are 4, and 4 & 0x14 is non-zero; TextUtils.isEmpty treats both null and empty text as
        // empty, so hasRightLabelText is false.
        if ((flags & 0x11) != 0) {
            hasContent = !TextUtils.isEmpty(content);
        }
        if ((flags & 0x12) != 0) {
            hasSecondText = !TextUtils.isEmpty(secondText);
        }
        if ((flags & 0x14) != 0) {
            hasRightLabelText = !TextUtils.isEmpty(rightLabelText);
        }
        if ((flags & 0x18) != 0) {
            hasRightAdvanceText = !TextUtils.isEmpty(rightAdvanceText);
        }
        // Each view gets its text plus a visibility flag that is false for null or empty text; the
        // right-advance value goes to secondView and the right-label value goes to fourthView.
        if ((flags & 0x11) != 0) {
            TextViewBindingAdapter.setText((TextView) this.firstView, content);
            LayoutBindings.setVisibleOrGone((TextView) this.firstView, hasContent);
        }
        if ((flags & 0x18) != 0) {
            TextViewBindingAdapter.setText((Button) this.secondView, rightAdvanceText);
            LayoutBindings.setVisibleOrGone((Button) this.secondView, hasRightAdvanceText);
        }
        if ((flags & 0x14) != 0) {
            TextViewBindingAdapter.setText((Button) this.fourthView, rightLabelText);
            LayoutBindings.setVisibleOrGone((Button) this.fourthView, hasRightLabelText);
        }
        if ((flags & 0x12) != 0) {
            TextViewBindingAdapter.setText((TextView) this.thirdView, secondText);
            LayoutBindings.setVisibleOrGone((TextView) this.thirdView, hasSecondText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is set, and every mask in executeBindings includes 16, so the
            // next pass rewrites all four views.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false, which tells the caller the variable is not part of this
        // layout; a value that is not a CharSequence fails the cast.
        if (170 == variableId) {
            this.sixthView = (CharSequence) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(170);
            requestRebind();
            return true;
        } else if (359 == variableId) {
            this.fifthView = (CharSequence) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(359);
            requestRebind();
            return true;
        } else if (276 == variableId) {
            this.firstText = (CharSequence) value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(276);
            requestRebind();
            return true;
        } else if (180 == variableId) {
            this.secondText = (CharSequence) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(180);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there are no field changes to handle.
        return false;
    }
}
