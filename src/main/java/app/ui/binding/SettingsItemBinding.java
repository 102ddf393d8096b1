/*
 * Binds a select-all row in a filter list. The row is clickable and its checkbox visible only
 * while the selection fragment's adapter state is above 1. The checkbox is checked when the
 * fragment's selected list holds ALL_RULE, and the text shows the fragment's count text. Clicks on
 * the row or checkbox toggle select-all on the fragment. setVariable and onFieldChange set bits in
 * dirtyFlags. executeBindings reads only values whose bits are set, and re-registers observers on
 * the adapter state and selected list each time it rereads them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SelectionFragment;
import app.model.ContentBinder;
import app.ui.BindingListAdapter;

import com.mirotra.nq.R;

public final class SettingsItemBinding extends MixedFormBinding implements IndexedClickListener.OnItemClickCallback {
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        /**
         * Bits: 1 state, 2 selection fragment, 4 selected list, 8 adapter state, 16 fragment
         * property 10 (the count text), 32 full rebind.
         */
        public long dirtyFlags = -1L;
        public final IndexedClickListener itemClickListener;
        public final IndexedClickListener checkedListener;

        static {
            // The name view has no binding tag, so mapBindings finds it by id and puts it in slot
            // 3.
            sViewsWithIds.put(R.id.name, 3);
        }

        public SettingsItemBinding(androidx.databinding.DataBindingComponent component, View view) {
            this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
        }

        private SettingsItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
            super(component, view, (ConstraintLayout) os[0], (TextView) os[1], (CheckBox) os[2], (TextView) os[3]);
            ((ConstraintLayout) content).setTag(null);
            ((TextView) primaryView).setTag(null);
            ((CheckBox) secondaryView).setTag(null);
            view.setTag(R.id.dataBinding, this);
            // Both listeners are created once and handed back to onItemClick with their ids, 1 for
            // the row and 2 for the checkbox. executeBindings only reattaches these same objects.
            this.itemClickListener = new IndexedClickListener(this, 1);
            this.checkedListener = new IndexedClickListener(this, 2);
            invalidateAll();
        }

        @Override
        public final boolean onFieldChange(int index, Object obj, int propertyId) {
            // index is the local field id from updateRegistration: 0 state, 1 selection fragment,
            // 2 selected list, 3 adapter state. Any other index is ignored.
            if (index == 0) {
                return onChangeState((ContentBinder) obj, propertyId);
            }
            if (index == 1) {
                return onChangeItemSettings((SelectionFragment) obj, propertyId);
            }
            if (index == 2) {
                return onChangeItemChecked((androidx.databinding.ObservableList<?>) obj, propertyId);
            }
            if (index != 3) {
                return false;
            }
            return onChangeAdapterState((androidx.databinding.ObservableInt) obj, propertyId);
        }

        private boolean onChangeState(ContentBinder contentBinder, int propertyId) {
            if (propertyId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }

        private boolean onChangeItemSettings(SelectionFragment selectionFragment, int propertyId) {
            // A whole-object change sets 2, which every fragment read tests. Property 10 sets 16,
            // so only the count text is read again and applied.
            if (propertyId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (propertyId != 10) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        }

        private boolean onChangeItemChecked(androidx.databinding.ObservableList<?> selectedKeys, int propertyId) {
            if (propertyId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }

        private boolean onChangeAdapterState(androidx.databinding.ObservableInt adapterState, int propertyId) {
            if (propertyId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {
            // Only the selection fragment is registered for change callbacks and triggers a
            // rebind. Unknown ids return false.
            if (371 == variableId) {
                state = (ContentBinder) variable;
            } else if (361 == variableId) {
                SelectionFragment selectionFragment = (SelectionFragment) variable;
                updateRegistration(1, selectionFragment);
                tertiaryView = selectionFragment;
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                notifyPropertyChanged(361);
                requestRebind();
            } else {
                return false;
            }
            return true;
        }

        @Override
        public final void onItemClick(int forwardItemPosition, View callbackView) {
            SelectionFragment selectionFragment;
            // The row and the checkbox both toggle select-all. With no fragment bound the click
            // does nothing, and other ids are ignored.
            if (forwardItemPosition != 1) {
                if (forwardItemPosition != 2) {
                    return;
                }
                selectionFragment = (SelectionFragment) tertiaryView;
                if (selectionFragment == null) {
                    return;
                }
            } else {
                selectionFragment = (SelectionFragment) tertiaryView;
                if (selectionFragment == null) {
                    return;
                }
            }
            selectionFragment.toggleSelectAll();
        }

        @Override
        public final void executeBindings() {
            long dirtyFlagsLocal;
            synchronized (this) {
                dirtyFlagsLocal = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            SelectionFragment selectionFragment = (SelectionFragment) tertiaryView;
            androidx.databinding.ObservableList<NotificationFilterViewModel.RuleFilterKey> selected = null;
            boolean isRuleAll = false;
            boolean canToggleSelectAll;
            String countText;
            if ((0x3eL & dirtyFlagsLocal) != 0L) {
                if ((dirtyFlagsLocal & 0x2aL) != 0L) {
                    BindingListAdapter adapter;
                    if (selectionFragment != null) {
                        adapter = selectionFragment.adapter;
                    } else {
                        adapter = null;
                    }
                    androidx.databinding.ObservableInt adapterState;
                    if (adapter != null) {
                        adapterState = adapter.state;
                    } else {
                        adapterState = null;
                    }
                    // Moves the observer to the current adapter's state, so a later change arrives
                    // as index 3 and reruns this step.
                    updateRegistration(3, adapterState);
                    int itemCount = adapterState != null ? adapterState.get() : 0;
                    // Example: an adapter state of 1 leaves the row unclickable and hides the
                    // checkbox, while 3 makes the row clickable and shows it. With no adapter the
                    // value counts as 0.
                    canToggleSelectAll = itemCount > 1;
                } else {
                    canToggleSelectAll = false;
                }
                countText = (dirtyFlagsLocal & 0x32L) != 0L && selectionFragment != null ? selectionFragment.countText : null;
                if ((dirtyFlagsLocal & 0x26L) != 0L) {
                    if (selectionFragment != null) {
                        selected = selectionFragment.getSelectedList();
                    }
                    // Observing the fragment's current list means adding or removing keys sets bit
                    // 4 and reevaluates the checked state.
                    updateRegistration(2, selected);
                }
            } else {
                countText = null;
                canToggleSelectAll = false;
            }
            long checkedDirty = 0x26L & dirtyFlagsLocal;
            // Checked exactly when the selected keys contain ALL_RULE; with no list the box stays
            // unchecked.
            if (checkedDirty != 0L) {
                NotificationFilterViewModel.RuleFilterKey allRule = NotificationFilterViewModel.RuleFilterKey.ALL_RULE;
                if (selected != null) {
                    isRuleAll = selected.contains(allRule);
                }
            }
            if ((0x2aL & dirtyFlagsLocal) != 0L) {
                View contentView = (ConstraintLayout) content;
                contentView.setOnClickListener(this.itemClickListener);
                contentView.setClickable(canToggleSelectAll);
                LayoutBindings.setVisible((CheckBox) secondaryView, canToggleSelectAll);
            }
            if ((dirtyFlagsLocal & 0x32L) != 0L) {
                TextViewBindingAdapter.setText((TextView) primaryView, countText);
            }
            // The checkbox listener is a final field, so attaching it on the full rebind is
            // enough.
            if ((dirtyFlagsLocal & 0x20L) != 0L) {
                ((CheckBox) secondaryView).setOnClickListener(this.checkedListener);
            }
            if (checkedDirty != 0L) {
                CompoundButtonBindingAdapter.setChecked((CheckBox) secondaryView, isRuleAll);
            }
        }

        @Override
        public final boolean hasPendingBindings() {
            // There are no included layouts, so only this binding's own bits count.
            synchronized (this) {
                if (this.dirtyFlags != 0L) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public final void invalidateAll() {
            // 0x20 marks a full rebind
            synchronized (this) {
                // Every mask tested in executeBindings contains 0x20, so this value alone
                // refreshes all views.
                this.dirtyFlags = 32L;
            }
            requestRebind();
        }
    }
