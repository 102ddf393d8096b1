/*
 * Binds a RecyclerView to a NotificationPage. setVariable registers the page on slot 0 and
 * requests a rebind, while the ExcludeAppsFragment and ContentBinder variables are only stored.
 * executeBindings clears the dirty bits under the lock. On the first bind it attaches status-bar
 * dimming. It then passes the RecyclerView and a reused RecyclerSetup to PayCodes.applyIfPresent.
 * RecyclerSetup builds a NotificationSection adapter for the page, installs it with a layout
 * manager and loads its items.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayCodes;
import app.binding.RecyclerViewBindings;
import app.binding.ViewActionListener;
import app.binding.list.ContentBinding;
import app.model.ContentBinder;
import app.picker.ExcludeAppsFragment;
import app.picker.NotificationPage;
import app.picker.NotificationSection;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

public final class RecyclerViewBinding extends ContentBinding {

    // listeners
    public RecyclerSetup mOldViewModelRowBinder;
    /**
     * Bits: 0x1 the NotificationPage, 0x2 and 0x4 the other two slots, 0x8 full rebind; the
     * initial -1 is replaced in the constructor.
     */
    public long mDirtyFlags = -1L;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two indexes: 0 the FrameLayout, 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((RecyclerView) this.iconView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only fieldId 0, a whole-object change, marks a bit for each of the three slots; other ids
     * return false.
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
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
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
        if (101 == variableId) {
            NotificationPage viewModel = (NotificationPage) variable;
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        } else if (124 == variableId) {
            // Stored without registration or rebind, so setting it alone does not trigger
            // executeBindings; the same holds for the ContentBinder below.
            this.subtitleView = (ExcludeAppsFragment) variable;
        } else if (371 == variableId) {
            this.titleView = (ContentBinder) variable;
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
        RecyclerSetup oldViewModelRowBinder = null;
        NotificationPage viewModel = (NotificationPage) this.viewModel;
        // 0x9 is the page bit or the full-rebind bit. The first bind (0x8) runs both steps below;
        // a later page change (0x1) skips the dimming and only re-applies the setup.
        long viewModelFlags = dirtyFlags & 0x9L;
        if (viewModelFlags != 0L && viewModel != null) {
            // Reused across rebinds, with only its page replaced. With a null page the local stays
            // null, and null is what applyIfPresent receives.
            oldViewModelRowBinder = mOldViewModelRowBinder;
            if (oldViewModelRowBinder == null) {
                oldViewModelRowBinder = new RecyclerSetup();
                mOldViewModelRowBinder = oldViewModelRowBinder;
            }
            oldViewModelRowBinder.item = viewModel;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only on a full rebind, which invalidateAll sets, so a page change does not
            // attach it again.
            RecyclerViewBindings.attachStatusBarDimming((RecyclerView) this.iconView);
        }
        if (viewModelFlags != 0L) {
            PayCodes.applyIfPresent((RecyclerView) this.iconView, oldViewModelRowBinder);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static final class RecyclerSetup implements ViewActionListener {
        public NotificationPage item;

        @Override
        public final void onViewAction(View view) {
            // Needs a page set and a RecyclerView as the view, or it throws. Each call replaces
            // the page's adapter with a new NotificationSection, dropping any earlier one, and the
            // adapter is stored on the page before loadItems runs.
            NotificationPage item2 = this.item;
            RecyclerView view2 = (RecyclerView) view;
            item2.adapter = new NotificationSection(item2);
            view2.setLayoutManager(new AdvancedLinearLayoutManager());
            view2.setAdapter(item2.adapter);
            item2.adapter.loadItems();
        }
    }
}
