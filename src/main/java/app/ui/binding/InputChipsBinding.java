/*
 * Binds a row that shows an ExcludeAppsFragment's chips, or an empty message when the fragment has
 * none, and opens the app picker when mboundView3 is tapped. executeBindings reads the fragment's
 * count to toggle the chip group and the empty text. It also hands a reused ChipsSetup and the
 * root layout to PayCodes.applyIfPresent. When onViewAction is called, ChipsSetup builds an
 * InputChipsController over the chip group and input field found in the given view and connects it
 * to the fragment's items.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.binding3.TextItemBinding;
import app.model.ContentBinder;
import app.picker.ExcludeAppsFragment;
import app.picker.ExcludeFilter;
import app.ui.TaskMapper;
import com.mirotra.design.view.inputChips.InputChipsController;
import com.mirotra.nq.R;
import com.google.android.material.chip.ChipGroup;

public final class InputChipsBinding extends TextItemBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Lets mapBindings place the untagged title, message and input views at indices 4 to 6 of the
     * 7-entry array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public ChipsSetup mchipModel;
    /**
     * Bit 1 is the fragment, 2 the ContentBinder, 4 fragment field 159, and 8 a full rebind.
     */
    public long mDirtyFlags = -1;
    public final View mboundView3;
    public final LinearLayout mboundView0;
    public Object chipModel;
    public ContentBinder model;
    public final IndexedClickListener mCallback22;

    static {
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.message, 5);
        viewIdMap.put(R.id.input, 6);
    }

    public InputChipsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private InputChipsBinding(DataBindingComponent dataBindingComponent, View view, Object[] map) {
        super(dataBindingComponent, view, (LinearLayout) map[0], (ChipGroup) map[2], (TextView) map[1],
                (AutoCompleteTextView) map[6], (TextView) map[5], (LinearLayout) map[4]);
        this.mboundView0 = (LinearLayout) map[0];
        this.mboundView0.setTag(null);
        ((View) this.fourthView).setTag(null);
        ((View) this.secondView).setTag(null);
        this.mboundView3 = (View) map[3];
        this.mboundView3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback22 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Fragment field 159 sets bit 4, which lies only in mask 13, so it refreshes just the
     * visibility of the chip group and empty text.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled;
        switch (localFieldId) {
            case 0:
                ExcludeAppsFragment excludeAppsFragment = (ExcludeAppsFragment) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                } else if (fieldId != 159) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            case 1:
                ContentBinder contentBinder = (ContentBinder) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            default:
                return false;
        }
    }

    /**
     * Only 124 registers the fragment and requests a rebind. 371 stores the ContentBinder with
     * neither, and executeBindings never reads it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (124 == variableId) {
            ExcludeAppsFragment excludeAppsFragment = (ExcludeAppsFragment) obj;
            updateRegistration(0, excludeAppsFragment);
            this.chipModel = excludeAppsFragment;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(124);
            requestRebind();
        } else if (371 != variableId) {
            handled = false;
        } else {
            this.model = (ContentBinder) obj;
        }
        return handled;
    }

    /**
     * Wired to mboundView3 through mCallback22. Does nothing while no fragment is set.
     */
    @Override // app.actions.IndexedClickListener.OnItemClickCallback
    public final void onItemClick(int i, View view) {
        ExcludeAppsFragment excludeAppsFragment = (ExcludeAppsFragment) this.chipModel;
        if (excludeAppsFragment != null) {
            excludeAppsFragment.openAppPicker((LinearLayout) this.mboundView0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExcludeAppsFragment excludeAppsFragment = (ExcludeAppsFragment) this.chipModel;
        ChipsSetup chipsSetup = null;
        boolean hasItems = false;
        // 13 = 1 + 4 + 8. Example: a count of 3 gives hasItems true and isEmpty false, while a
        // count of 0 or a null fragment gives the reverse. A negative count would leave both
        // false.
        long countFlags = 13 & flags;
        boolean isEmpty;
        if (countFlags != 0) {
            int count = excludeAppsFragment != null ? excludeAppsFragment.count : 0;
            isEmpty = count == 0;
            if (count > 0) {
                hasItems = true;
            }
            // Runs for a new fragment or a full rebind but not for field 159 alone. With a null
            // fragment, chipsSetup stays null.
            if ((flags & 9) != 0 && excludeAppsFragment != null) {
                // the setup object is reused between bindings
                chipsSetup = this.mchipModel;
                if (chipsSetup == null) {
                    chipsSetup = new ChipsSetup();
                    this.mchipModel = chipsSetup;
                }
                chipsSetup.chipModel = excludeAppsFragment;
            }
        } else {
            isEmpty = false;
        }
        if ((flags & 9) != 0) {
            PayCodes.applyIfPresent((LinearLayout) this.mboundView0, chipsSetup);
        }
        if (countFlags != 0) {
            LayoutBindings.setVisibleOrGone((ChipGroup) this.fourthView, hasItems);
            LayoutBindings.setVisibleOrGone((TextView) this.firstView, isEmpty);
        }
        // Bit 8 is set only by invalidateAll, so the click listener is attached once per full
        // rebind.
        if ((flags & 8) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback22);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Carries the fragment to wire up. The binding fills chipModel before passing the object on.
     */
    public static final class ChipsSetup implements ViewActionListener {
        public ExcludeAppsFragment chipModel;

        @Override // app.binding.ViewActionListener
        public final void onViewAction(View view) {
            ExcludeAppsFragment excludeAppsFragment = this.chipModel;
            // Throws NullPointerException if chipModel was never set.
            excludeAppsFragment.getClass();
            // Both views are looked up inside the view passed in, so that view must contain
            // chip_group and input.
            InputChipsController inputChipsController = new InputChipsController((ViewGroup) view.findViewById(R.id.chip_group), (AutoCompleteTextView) view.findViewById(R.id.input));
            inputChipsController.observeChips(excludeAppsFragment.items);
            inputChipsController.adapterTransformer = new TaskMapper(1, excludeAppsFragment);
            inputChipsController.observeChips(excludeAppsFragment.items);
            inputChipsController.completeItemClickListener = new ExcludeFilter(excludeAppsFragment, 0);
        }
    }
}
