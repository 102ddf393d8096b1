/*
 * Binds a drawer FrameLayout that includes a search-chip layout. config and presenter are
 * forwarded to the included chip binding, the container is shown or hidden from
 * presenter.highlightEnabled, and presenter.allItems is passed to PopupMenuHelper anchored on
 * R.id.anchor. ListenerHolder carries a chosen index back into the presenter's selectedIndexField.
 * The dirty bits are 0x1 for a highlight change, 0x2 for a list change, 0x4 for config, 0x8 for
 * presenter and 0x10 for a full invalidate. hasPendingBindings and invalidateAll also cover the
 * child binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.model.ContentBinder;
import com.mirotra.nq.R;
import itemstate.ItemViewModel;
import popup.PopupMenuHelper;

import java.util.List;

public final class MainDrawerBinding extends ItemBinding {

    /**
     * Three slots are reserved. setIncludes puts the included chip layout, which is inside the
     * view at index 0, into slot 1. sViewsWithIds puts the anchor into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_main_drawer_search_chip"},
                new int[]{1}, new int[]{R.layout.include_main_drawer_search_chip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 2);
    }

    /**
     * This holder is created once, on the first pass that rebinds the list with a non-null
     * presenter. After that it is reused, and its value is re-pointed to the current presenter.
     */
    public ListenerHolder listener;
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final BaseDetailBinding chipBinding;
    public final FrameLayout container;

    public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        // Slot 1 holds the included layout's binding. setContainedBinding makes it the child of
        // this binding.
        this.chipBinding = (BaseDetailBinding) bindings[1];
        if (this.chipBinding != null) {
            setContainedBinding(this.chipBinding);
        }
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (371 == variableId) {
            setConfig((ContentBinder) variable);
        } else {
            if (370 != variableId) {
                return false;
            }
            // Id 371 goes to setConfig and id 370 goes to setPresenter. Any other id returns
            // false.
            setPresenter((ItemViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setPresenter(ItemViewModel presenter) {
        // Unlike config, the presenter object is not registered. Only its two observable fields
        // are watched, through slots 0 and 1 in executeBindings.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }

    @Override
    public final void setConfig(ContentBinder config) {
        // Slot 2 watches the config. A notification from it sets bit 0x4 through onChangeConfig.
        updateRegistration(2, config);
        this.config = config;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContentBinder config = this.config;
        ItemViewModel presenter = this.presenter;
        // Mask 0x14 means the config was replaced or everything was invalidated.
        long configFlags = dirtyFlags & 0x14L;
        boolean presenterShowTap = false;
        ListenerHolder itemSelectListener;
        List presenterSearchSuggestion;
        // Mask 0x1b covers every bit that touches presenter data. Inside it, mask 0x19 (highlight,
        // presenter, full) drives visibility, and mask 0x1a (list, presenter, full) drives the
        // popup.
        if ((dirtyFlags & 0x1bL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean showTap;
                if (presenter != null) {
                    showTap = presenter.highlightEnabled;
                } else {
                    showTap = null;
                }
                // Slot 0 is re-pointed to the current presenter's flag on each such pass. With no
                // presenter, presenterShowTap stays false and the container is set to gone.
                updateRegistration(0, showTap);
                if (showTap != null) {
                    presenterShowTap = showTap.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField searchSuggestion;
                if (presenter != null) {
                    searchSuggestion = presenter.allItems;
                    itemSelectListener = this.listener;
                    if (itemSelectListener == null) {
                        itemSelectListener = new ListenerHolder();
                        this.listener = itemSelectListener;
                    }
                    // The holder is pointed at the presenter before it is handed to the popup, so
                    // selections go to the presenter that supplied the list.
                    itemSelectListener.value = presenter;
                } else {
                    searchSuggestion = null;
                    itemSelectListener = null;
                }
                // Slot 1 follows the current allItems field. Its contents are read through an
                // unchecked cast to List, and a null field or presenter passes a null list.
                updateRegistration(1, searchSuggestion);
                if (searchSuggestion != null) {
                    presenterSearchSuggestion = (List) searchSuggestion.get();
                } else {
                    presenterSearchSuggestion = null;
                }
            } else {
                presenterSearchSuggestion = null;
                itemSelectListener = null;
            }
        } else {
            presenterSearchSuggestion = null;
            itemSelectListener = null;
        }

        if (configFlags != 0L) {
            this.chipBinding.setViewModel(config);
        }
        // Mask 0x18 hands the presenter to the chip binding when the presenter is replaced or on a
        // full invalidate.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.chipBinding.setItem(presenter);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.container, presenterShowTap);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The popup call is made again on every pass where mask 0x1a is set. It receives the
            // container, the list, the anchor id, Boolean.TRUE and the holder, which is null when
            // there is no presenter.
            PopupMenuHelper.showPopupMenu(this.container, null, presenterSearchSuggestion, R.id.anchor, Boolean.TRUE, itemSelectListener);
        }
        // The child's pending work runs in this same pass, after setViewModel and setItem have
        // been called on it.
        executeBindingsOn(chipBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the parent reports true while the
        // child is dirty.
        if (chipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too. Otherwise its own pass would not rebind values it had
        // already bound.
        chipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePresenterShowTap((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangePresenterSearchSuggestion((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeConfig((ContentBinder) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePresenterShowTap(ObservableBoolean presenterShowTap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterSearchSuggestion(ObservableField presenterSearchSuggestion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfig(ContentBinder config, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // forwards the selected suggestion index to the presenter
    public static final class ListenerHolder implements PopupMenuHelper.ItemSelectListener {
        public ItemViewModel value;

        @Override
        public final void onItemSelected(int index) {
            // value must have been set by an earlier executeBindings pass. Selecting index 2, for
            // example, sets selectedIndexField to 2 on that presenter.
            this.value.selectedIndexField.set(index);
        }
    }
}
