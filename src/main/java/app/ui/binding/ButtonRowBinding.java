/*
 * Binds a notification item to a row made of a title, an action button, two more text views and
 * the root layout. Setters and change callbacks only OR bits into mDirtyFlags and call
 * requestRebind. executeBindings later reads and clears those bits under the object lock, then
 * updates only the views tied to the bits that were set. The constructor ends with invalidateAll,
 * so the first pass refreshes every view that depends on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import app.binding.LayoutBindings;
import app.rule.WebhookActionPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class ButtonRowBinding extends ActionButtonBinding {

    /**
     * Maps the divider and app_split view ids to slots 5 and 6 of the seven-entry bindings array,
     * so mapBindings also collects those views; slots 0 to 4 hold the views that the constructor
     * casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of parts waiting to be rebound: 0x1 and 0x2 come from changes in observed objects,
     * 0x4 from setModel and 0x8 from invalidateAll. It starts as all ones until the constructor
     * replaces it.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView3;
    public final TextView mboundView4;

    static {
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.app_split, 6);
    }

    public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[2]), ((ImageButton) bindings[1]));
        // Clearing the layout tags keeps these views from being mapped again, and the root then
        // carries this binding under R.id.dataBinding so that it can be found from the view.
        this.titleView.setTag(null);
        this.actionButton.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter model and local field 1 is the state. Only a change to
        // the whole object (fieldId 0) marks a bit, and returning true tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WebhookActionPresenter) object, fieldId);
            case 1 :
                return onChangeState((ContentBinder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(WebhookActionPresenter Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ContentBinder State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 150 is the only one whose value is kept. Any id not listed returns false,
        // which tells the caller that this layout has no such variable.
        if (150 == variableId) {
            setModel((WebhookActionPresenter.NotificationItem) variable);
        }
        else if (372 == variableId) {
            WebhookActionPresenter fragment = (WebhookActionPresenter) variable;
        }
        else if (371 == variableId) {
            ContentBinder state = (ContentBinder) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setModel(WebhookActionPresenter.NotificationItem Model) {
        // The item is stored before the dirty bit is set, so the pass scheduled by requestRebind
        // sees it; notifyPropertyChanged(150) informs anything observing this binding.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }
    @Override
    public final void setState(ContentBinder State) {
    }
    @Override
    public final void refreshView() {
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits and causes another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WebhookActionPresenter.NotificationItem model = mModel;
        boolean modelPresent = false;
        String modelPackageName = null;
        // Either setModel (0x4) or invalidateAll (0x8) refreshes every model view. For example,
        // flags 0x8 give 0x8 & 0xc = 0x8, which is nonzero.
        long modelFlags = 0xcL & dirtyFlags;
        String modelContentText;
        MenuClickListener modelAction;
        CharSequence modelTimeText;

        if (modelFlags != 0L) {
            // A null item makes every text and listener null and leaves modelPresent false, and
            // that false is handed to setVisibleOrGone for the root row.
            if (model != null) {
                modelAction = model.getAction();
                modelPackageName = model.getPackageName();
                modelTimeText = model.getTimeText();
                modelContentText = model.getContentText();
            } else {
                modelTimeText = null;
                modelAction = null;
                modelContentText = null;
            }
            if (model != null) {
                modelPresent = true;
            }
        } else {
            modelTimeText = null;
            modelAction = null;
            modelContentText = null;
        }
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, modelPackageName);
            // The button and the whole row get the same listener, so tapping either one runs the
            // item's action.
            this.actionButton.setOnClickListener(modelAction);
            LayoutBindings.setVisibleOrGone(this.mboundView0, modelPresent);
            this.mboundView0.setOnClickListener(modelAction);
            TextViewBindingAdapter.setText(this.mboundView3, modelTimeText);
            TextViewBindingAdapter.setText(this.mboundView4, modelContentText);
        }
        // The btn_debug string is looked up only on full invalidation, because no other bit leads
        // here.
        if ((dirtyFlags & 0x8L) != 0) {
            View actionButton = this.actionButton;
            androidx.appcompat.widget.f1_2.a(actionButton, actionButton.getResources().getString(R.string.btn_debug));
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including those from observed-object changes, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, which is enough because 0x8 falls inside
            // the 0xc mask that covers every model-driven view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
