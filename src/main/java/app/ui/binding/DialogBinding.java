/*
 * Attaches three click listeners from a ParallaxRateItem model to the dialog layout's two buttons
 * and its image button. setVariable and setModel record changes as bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes those bits, clears them and reattaches the listeners.
 * The constructor calls invalidateAll, which sets bit 0x4, so the first binding pass always wires
 * the listeners. A model notification arrives through onFieldChange slot 0 and sets bit 0x1, which
 * causes the next pass to rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.ui.click.ClickActionHandler;
import com.mirotra.nq.R;
import notification.history.ActionClickListener;
import notification.history.ParallaxRateItem;

public final class DialogBinding extends ButtonPairBinding {

    /**
     * Lists views that have ids but no binding expression. mapBindings places header, title and
     * message in slots 4 to 6 of the seven-slot array, but this class keeps no field for them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.message, 6);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ImageButton mboundView3;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are reserved: slot 0 is the root ConstraintLayout, slots 1 to 3 are the
        // bound buttons, and slots 4 to 6 are the views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[3]
                , (Button) bindings[2]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views, so
        // later lookups do not confuse them with binding tags.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Slot 1 is the image button and gets the dismiss action. Slots 3 and 2 go to the
        // superclass as the two buttons.
        this.mboundView3 = (ImageButton) bindings[1];
        this.mboundView3.setTag(null);

        // Storing the binding on the root lets code that holds only the view get this binding
        // back.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the setters use. It stays true from any setter call until
        // executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 370 goes to setModel and id 371 goes to setConfig. Any other id returns false, which
        // tells the caller that this layout does not take that variable.
        if (370 == variableId) {
            setModel((ParallaxRateItem) variable);
        } else {
            if (371 != variableId) {
                return false;
            }
            setConfig((ContentBinder) variable);
        }
        return true;
    }

    @Override
    public final void setModel(ParallaxRateItem model) {
        // Slot 0 observes the new model. Its notifications come back through onFieldChange case 0
        // and reach onChangeModel.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }

    @Override
    public final void setConfig(ContentBinder config) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ParallaxRateItem model = this.mModel;
        ClickActionHandler mboundView1mRolemPendingRateListener = null;
        SettingsClickListener mboundView2mRolemRateListener = null;
        ActionClickListener mboundView3mRolemDismissAction = null;
        // Mask 0x5 means the model was replaced (0x1) or everything was invalidated (0x4). With a
        // null model all three locals stay null, so the views' click listeners are cleared.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (model != null) {
                mboundView1mRolemPendingRateListener = model.pendingRateListener;
                mboundView2mRolemRateListener = model.rateListener;
                mboundView3mRolemDismissAction = model.dismissAction;
            }
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            this.mboundView1.setOnClickListener(mboundView1mRolemPendingRateListener);
            this.mboundView2.setOnClickListener(mboundView2mRolemRateListener);
            this.mboundView3.setOnClickListener(mboundView3mRolemDismissAction);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4 rather than ORing it in, which replaces the -1 start value with the
            // single full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModel((ParallaxRateItem) object, fieldId);
            }
            case 1: {
                return onChangeConfig((ContentBinder) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(ParallaxRateItem model, int fieldId) {
        // Only field id 0 marks the model dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfig(ContentBinder config, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
