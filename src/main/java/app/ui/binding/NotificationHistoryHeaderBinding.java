/*
 * Binds a list header row by showing the description of an app list model's entry in the title
 * text view. setVariable and onFieldChange set dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock and rewrites the text only when the model was replaced,
 * its watched property changed or a full refresh is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirotra.nq.R;

import app.applist.AppListModel;
import app.apps.AppEntry;
import app.model.ContentBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NotificationHistoryHeaderBinding extends BaseItemBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 1 viewModel changed, 2 modelApp replaced, 4 modelApp property 290 changed, 8 full
     * refresh. The initial -1 is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public ContentBinder viewModel;
    public Object modelApp;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The view with id title lands in slot 2, which the constructor hands to the base class as
        // a Space.
        VIEWS_WITH_IDS.put(R.id.title, 2);
    }

    public NotificationHistoryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private NotificationHistoryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1 for observed objects; slot 1 becomes the bound
        // text view.
        super(bindingComponent, root, 2, (Space)bindings[2]);
        ((RelativeLayout)bindings[0]).setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Local id 1 is the modelApp registration made in setVariable; unknown ids return false.
        switch(i) {
        case 0:
            return this.onChangeModel(((ContentBinder)obj), fieldId);
        case 1:
            return this.onChangeModelApp(((AppListModel)obj), fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeModel(ContentBinder viewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1L);
            }

            return true;
        }

        return false;
    }

    /**
     * Field id 0 marks the whole model as replaced (bit 2); property 290 gets its own bit 4, and
     * both bits lead to a text update.
     */
    private boolean onChangeModelApp(AppListModel modelApp, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2L);
            }

            return true;
        }

        if(fieldId == 290) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 4L);
            }

            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(371 == variableId) {
            this.viewModel = (ContentBinder)variable;
        } else if(333 == variableId) {
            // Observed under local id 1, so the model's later changes reach onChangeModelApp.
            AppListModel modelApp = (AppListModel)variable;
            this.updateRegistration(1, modelApp);
            this.modelApp = modelApp;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2L);
            }

            this.notifyPropertyChanged(333);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AppListModel modelApp = (AppListModel)this.modelApp;
        String description = null;
        // 0xe is 2, 4 and 8 together: modelApp replaced, its property 290 changed, or a full
        // refresh.
        long descriptionFlags = dirtyFlags & 0xeL;
        if(descriptionFlags != 0L) {
            AppEntry entry;
            if(modelApp != null) {
                entry = modelApp.entry;
            } else {
                entry = null;
            }

            // A null modelApp or entry leaves description null, and that null is still passed to
            // setText.
            if(entry != null) {
                description = entry.description;
            }
        }

        if(descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 8 lies inside 0xe, so the next pass rewrites the title.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
