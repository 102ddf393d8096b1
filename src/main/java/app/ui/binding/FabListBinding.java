/*
 * Binds a screen made of a frame, a RecyclerView list, an empty-state text and a floating add
 * button to a ContentBinder, its insets, a filter view model, a selection fragment and that
 * fragment's adapter item count. Observed objects sit in numbered slots, onFieldChange and
 * setVariable set bits in mDirtyFlags, and executeBindings applies only what those bits touch,
 * with 0x100 forcing everything. The binding is also the callback target of its two listeners:
 * onItemClick runs the filter controller's add action and onAction reloads the selection adapter's
 * items.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionClickListener;
import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ViewFadeBindings;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SelectionFragment;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.model.ContentBinder;
import app.stats.InsetsState;
import app.ui.BindingListAdapter;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * mDirtyFlags bits: 0x1 state, 0x2 insets, 0x4 filter, 0x8 selection, 0x10 item count, 0x20 picker
 * state, 0x40 visibility flag, 0x80 an insets property, 0x100 full rebind.
 */
public final class FabListBinding extends MixedFormBinding implements IndexedClickListener.OnItemClickCallback, ActionClickListener.Action {

    // values
    public long mDirtyFlags = -1L;
    public MuteStatusPage pickerState;
    // views
    public final FrameLayout mbo0;
    public final TextView emptyText;
    public final FloatingActionButton addButton;
    public final IndexedClickListener clickListener;
    public final ActionClickListener scrollListener;

    public FabListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FabListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.mbo0 = (FrameLayout) bindings[0];
        this.mbo0.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.addButton = (FloatingActionButton) bindings[3];
        this.addButton.setTag(null);
        ((RecyclerView) this.content).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners are created once, with this binding as callback; executeBindings passes
        // them on only in a full pass.
        this.clickListener = new IndexedClickListener(this, 2);
        this.scrollListener = new ActionClickListener(this);
        this.invalidateAll();
    }

    /**
     * Slots: 0 state, 1 insets, 2 filter, 3 selection, 4 item count, 5 picker state; true tells
     * the library that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeState((ContentBinder) object, fieldId);
            }
            case 1: {
                return this.onChangeInsets((InsetsState) object, fieldId);
            }
            case 2: {
                return this.onChangeFilter((NotificationFilterViewModel) object, fieldId);
            }
            case 3: {
                return this.onChangeSelection((SelectionFragment) object, fieldId);
            }
            case 4: {
                return this.onChangeItemCount((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 5: {
                return this.onChangePickerState((MuteStatusPage) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Property 137 of state sets 0x2, the insets bit, so it re-runs the insets block just as
     * swapping the insets object would.
     */
    private boolean onChangeState(ContentBinder state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 35 sets 0x80, which is also inside the insets mask 0x183.
     */
    private boolean onChangeInsets(InsetsState insets, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilter(NotificationFilterViewModel filter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelection(SelectionFragment selection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 is in the count mask 0x118 but not in the adapter mask 0x108, so a count change updates
     * the empty text without re-setting the adapter.
     */
    private boolean onChangeItemCount(androidx.databinding.ObservableInt itemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePickerState(MuteStatusPage pickerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids map to 371 state (slot 0), 299 filter in secondaryView (slot 2), 133 a Boolean in
     * quaternaryView, 361 selection in tertiaryView (slot 3) and 357 pickerState; unknown ids
     * return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object data) {
        boolean set = true;
        if (371 == variableId) {
            ContentBinder state = (ContentBinder) data;
            this.updateRegistration(0, state);
            this.state = state;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (299 == variableId) {
            NotificationFilterViewModel filter = (NotificationFilterViewModel) data;
            this.updateRegistration(2, filter);
            this.secondaryView = filter;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(299);
            this.requestRebind();
        } else if (133 == variableId) {
            this.quaternaryView = (Boolean) data;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(133);
            this.requestRebind();
        } else if (361 == variableId) {
            SelectionFragment selection = (SelectionFragment) data;
            this.updateRegistration(3, selection);
            this.tertiaryView = selection;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(361);
            this.requestRebind();
        } else if (357 == variableId) {
            // Stored without registration, dirty bit or rebind request, so this assignment alone
            // starts no binding pass.
            this.pickerState = (MuteStatusPage) data;
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Position and view are ignored; with no filter set the call does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) this.secondaryView;
        boolean result = (notificationFilterViewModel != null);
        if (result) {
            notificationFilterViewModel.controller.addAction.run();
        }
    }

    /**
     * Does nothing while the fragment or its adapter is null.
     */
    @Override
    public final void onAction() {
        SelectionFragment pickerFragment = (SelectionFragment) this.tertiaryView;
        boolean result = (pickerFragment != null);
        if (result) {
            BindingListAdapter adapter = pickerFragment.adapter;
            if (adapter != null) {
                adapter.loadItems();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentBinder state = this.state;
        Boolean visible = (Boolean) this.quaternaryView;
        SelectionFragment selection = (SelectionFragment) this.tertiaryView;
        boolean emptyDefault = true;
        androidx.databinding.ObservableInt itemCount = null;
        SelectionFragment.SelectionAdapter adapter = null;
        float fabMargin = 0.0F;
        // 0x183 covers state, insets, the insets property bit and 0x100.
        long insetsFlags = 0x183L & dirtyFlags;
        float listPadding;

        if (insetsFlags != 0L) {
            float fabSpace;
            InsetsState insets;
            float margin;
            // For example, if dpToPx gives 160 for 80 and 32 for 16, and insets.bottom is 48,
            // listPadding is 160 + 48 = 208 and fabMargin is 48 + 32 = 80. A null state or header
            // state drops those terms to 0.
            if (state != null) {
                fabSpace = state.dpToPx(80.0F);
                insets = state.headerState;
                margin = state.dpToPx(16.0F);
            } else {
                insets = null;
                margin = 0.0F;
                fabSpace = 0.0F;
            }
            // Keeps slot 1 on the current header state, or unregisters it when there is none.
            this.updateRegistration(1, insets);
            if (insets != null) {
                fabMargin = insets.bottom;
            }
            listPadding = fabSpace + fabMargin;
            fabMargin += margin;
        } else {
            listPadding = 0.0F;
        }
        boolean showEmpty = false;
        long visibleFlags = 0x140L & dirtyFlags;
        long countFlags = 0x118L & dirtyFlags;
        if (countFlags != 0L) {
            if (selection != null) {
                adapter = selection.adapter;
            } else {
                adapter = null;
            }
            if (adapter != null) {
                itemCount = adapter.state;
            }
            this.updateRegistration(4, itemCount);
            // A missing count counts as 0; counts 0 and 1 show the empty text, 2 or more hide it.
            showEmpty = (itemCount != null ? itemCount.get() : 0) > 1 ? false : emptyDefault;
        }

        if (visibleFlags != 0L) {
            ViewFadeBindings.setVisibleAnimated(this.mbo0, visible, 0L);
        }
        if (countFlags != 0L) {
            LayoutBindings.setVisibleOrGone(this.emptyText, showEmpty);
        }
        // Runs only on a full pass, so each invalidateAll installs a fresh
        // AdvancedLinearLayoutManager and re-attaches both listeners.
        if ((0x100L & dirtyFlags) != 0L) {
            this.addButton.setOnClickListener(this.clickListener);
            PayCodes.applyIfPresent((RecyclerView) this.content, this.scrollListener);
            RecyclerView list = (RecyclerView) this.content;
            getRoot().getContext();
            list.setLayoutManager(new AdvancedLinearLayoutManager());
        }
        if (insetsFlags != 0L) {
            LayoutBindings.setMargins(this.addButton, null, fabMargin, null, null, null, null);
            ViewBindingAdapter.setPaddingBottom((RecyclerView) this.content, listPadding);
        }
        // 0x108 is inside 0x118, so adapter was computed earlier in this pass; a null selection
        // sets a null adapter.
        if ((dirtyFlags & 0x108L) != 0L) {
            ((RecyclerView) this.content).setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * 0x100 is in every mask, so the next pass re-applies everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        this.requestRebind();
    }
}
