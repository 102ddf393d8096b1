/*
 * Binds a row with an image button, a title and a subtitle to a WebhookRulesScreen and a
 * ContentBinder. setVariable stores either object, registers it for change events and marks a
 * dirty bit, and onFieldChange marks the same bits when a registered object reports a change.
 * executeBindings clears the bits under the lock and updates only the views whose bits were set.
 * Clicks on the row or the button open the screen's dialog through one reused ShowDialogListener,
 * and the ContentBinder adds to the row's horizontal margins.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.binding.list.BaseItemBinding;
import app.model.ContentBinder;
import app.screens.WebhookRulesScreen;

import com.mirotra.nq.R;

public final class ImageButtonBinding extends BaseItemBinding {

    /**
     * Maps the title and subtitle view ids to indexes 2 and 3 so mapBindings places those views at
     * those indexes of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    public ShowDialogListener mOldViewStateClickListener;
    /**
     * Bit 0x1 is viewState, 0x2 is iconView and 0x4 is a full rebind; the initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the image button; the subtitle at index 3 is passed before the title at index
        // 2.
        super(bindingComponent, root, (ImageButton) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ImageButton) this.extraView).setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the data-binding library return this instance
        // for the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Slot 0 is viewState and slot 1 is iconView. Only fieldId 0, a change of the whole object,
     * marks a bit; any other property id returns false and schedules no work.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        if (372 == variableId) {
            WebhookRulesScreen viewState = (WebhookRulesScreen) variable;
            // Registering on slot 0 replaces any earlier listener there, so later changes of the
            // new screen arrive in onFieldChange as slot 0.
            updateRegistration(0, viewState);
            this.viewState = viewState;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(372);
            requestRebind();
        } else if (371 == variableId) {
            ContentBinder iconView = (ContentBinder) variable;
            updateRegistration(1, iconView);
            this.iconView = iconView;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(371);
            requestRebind();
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
        ShowDialogListener oldViewStateClickListener = null;
        WebhookRulesScreen viewState = (WebhookRulesScreen) this.viewState;
        ContentBinder iconView = (ContentBinder) this.iconView;
        // 0x5 is the viewState bit or the full-rebind bit. The first bind has flags 0x4, so both
        // this mask and 0x6 below are non-zero; a later setVariable(371) alone gives 0x2, so only
        // the margin step runs.
        long viewStateFlags = dirtyFlags & 0x5L;
        if (viewStateFlags != 0L && viewState != null) {
            // The listener object is created once and only its target is swapped, so both views
            // keep the same listener instance across rebinds.
            oldViewStateClickListener = mOldViewStateClickListener;
            if (oldViewStateClickListener == null) {
                oldViewStateClickListener = new ShowDialogListener();
                mOldViewStateClickListener = oldViewStateClickListener;
            }
            oldViewStateClickListener.value = viewState;
        }
        float horizontalMargin = 0f;
        long iconViewFlags = dirtyFlags & 0x6L;
        if (iconViewFlags != 0L) {
            if (iconView != null) {
                // The margin is dpToPx(8) plus the activity_horizontal_margin dimension; with no
                // iconView only the dimension is used.
                horizontalMargin = iconView.dpToPx(8.0F);
            }
            horizontalMargin += mboundView0.getResources().getDimension(R.dimen.activity_horizontal_margin);
        }
        // If viewState is null here the listener is still null, and that null is what both views
        // receive as their click listener.
        if (viewStateFlags != 0L) {
            ((ImageButton) this.extraView).setOnClickListener(oldViewStateClickListener);
            this.mboundView0.setOnClickListener(oldViewStateClickListener);
        }
        if (iconViewFlags != 0L) {
            LayoutBindings.setMarginsAndSize(this.mboundView0, null, null, horizontalMargin, horizontalMargin, null, null);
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
            // Assigns rather than ORs, so any bits pending from earlier variable changes are
            // folded into a full rebind that runs every step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static final class ShowDialogListener implements View.OnClickListener {
        public WebhookRulesScreen value;

        @Override
        public final void onClick(View view) {
            // Relies on value having been set, which executeBindings does before attaching this
            // listener, and on the screen's dialog being non-null.
            value.dialog.show();
        }
    }
}
