/*
 * Binds a row of two text views to two variables: a label built from the state's lastKey and a
 * purchase listener taken from the settings object. Setters and observer callbacks only OR bits
 * into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under
 * the lock and updates just the views whose masks match. Bit 0x1 marks a new or wholly changed
 * state, 0x8 a state change with field id 64, 0x2 the settings, 0x4 the view model and 0x10 a full
 * invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chartdata.StatusPollScreen;
import app.listeners.ActionClickListener;
import app.model.ContentBinder;
import notification.history.ParallaxPurchaseItem;

import com.mirotra.nq.R;

public final class LiteLabelBinding extends BaseListBinding  {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView textView;
    public final TextView unlockButton;

    public LiteLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);

        // Three views are indexed: the root LinearLayout at 0, then the label and the unlock
        // button; clearing their tags removes the layout's binding markers from the views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        textView.setTag(null);
        this.unlockButton = (android.widget.TextView) bindings[2];
        unlockButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Routes ids 282, 370 and 371 to the matching setter; any other id returns false to report
     * that this layout does not use it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (282 == variableId) {
            setState((app.chartdata.StatusPollScreen) variable);
        }
        else if (370 == variableId) {
            setSettings((notification.history.ParallaxPurchaseItem) variable);
        }
        else if (371 == variableId) {
            setViewModel((app.model.ContentBinder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public final void setState(app.chartdata.StatusPollScreen state) {
        // Watches the new state in observer slot 0, so its change events come back through
        // onFieldChange with local id 0.
        updateRegistration(0, state);
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        requestRebind();
    }
    @Override public final void setSettings(notification.history.ParallaxPurchaseItem settings) {
        updateRegistration(1, settings);
        this.settings = settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }
    @Override public final void setViewModel(app.model.ContentBinder viewModel) {
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the dirty bits under the lock, so changes arriving during this pass
        // set fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.chartdata.StatusPollScreen state = this.state;
        notification.history.ParallaxPurchaseItem settings = this.settings;
        ActionClickListener settingsPurchaseListener = null;
        java.lang.String liteLabel = null;

        // 0x19 covers 0x1, 0x8 and 0x10; with a null state the format argument is null as well.
        if ((dirtyFlags & 0x19L) != 0) {
            java.lang.String stateLastKey = null;
            if (state != null) {
                // read state.lastKey
                stateLastKey = state.lastKey;
            }
            liteLabel = this.textView.getResources().getString(R.string.label_lite_long, stateLastKey);
        }
        // 0x12 covers the settings bit and full invalidation; a null settings leaves the listener
        // null, which clears both click handlers below.
        if ((dirtyFlags & 0x12L) != 0) {

                if (settings != null) {
                    // read settings.purchaseListener
                    settingsPurchaseListener = settings.purchaseListener;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, liteLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.textView.setOnClickListener(settingsPurchaseListener);
            this.unlockButton.setOnClickListener(settingsPurchaseListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returning true makes the base class request a rebind; false means the event is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((app.chartdata.StatusPollScreen) object, fieldId);
            case 1 :
                return onChangeSettings((notification.history.ParallaxPurchaseItem) object, fieldId);
            case 2 :
                return onChangeViewModel((app.model.ContentBinder) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Field id 0 means the whole state changed; id 64 only sets the label bit 0x8, so the click
     * listeners are not rebound for it.
     */
    private boolean onChangeState(app.chartdata.StatusPollScreen State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeSettings(notification.history.ParallaxPurchaseItem Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModel(app.model.ContentBinder ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
}
