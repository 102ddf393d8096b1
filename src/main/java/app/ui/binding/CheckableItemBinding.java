/*
 * Binds one checkable filter-rule row: a title text, a subtitle text and a check box inside a
 * ConstraintLayout. Callers pass in a ContentBinder, a FilterRuleItem and a SelectionFragment
 * through setVariable. Each of these, and the observables reached from them, sets bits in
 * mDirtyFlags when it changes. executeBindings takes and clears those bits in one synchronized
 * step, then recomputes only the view properties whose masks overlap them. Title alpha and
 * subtitle color come from a Tween in the model's defaultFactory, the checked and enabled state
 * from the page's selected list, and clicks on the row or the check box call page.toggleItem for
 * the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.chartdata.FilterRuleItem;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SelectionFragment;
import app.databinding.LayoutBinding;
import app.model.ContentBinder;
import app.stats.FactoryCache;

import com.mirotra.nq.R;

import java.util.List;

public final class CheckableItemBinding extends LayoutBinding
        implements IndexedClickListener.OnItemClickCallback {

    /**
     * Dirty bits: 1 item enabledState, 2 model, 4 item, 8 page selected list, 16 model
     * defaultFactory, 32 page, 64 item description, 128 item ruleName, 256 full rebind;
     * executeBindings adds 0x200 or 0x400 only to its local copy. The -1 start is replaced by 256
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views mapped from binding slots 0, 2, 3 and 1: extra is the root ConstraintLayout, firstView
     * the title TextView, secondView the CheckBox and thirdView the subtitle TextView; all are
     * held as Object and cast at each use.
     */
    public Object extra;
    public Object firstView;
    public Object secondView;
    public Object thirdView;
    /**
     * Current variables: label holds the ContentBinder (variable 371), data the FilterRuleItem
     * (370) and holder the SelectionFragment (361); any may be null, and executeBindings checks
     * each before dereferencing it.
     */
    public Object label;
    public Object data;
    public Object holder;

    /**
     * Source id 1 marks clicks on the root layout; it is attached whenever the page, its list or
     * the full bit is dirty.
     */
    public final IndexedClickListener rootClickListener;

    /**
     * Source id 2 marks check box clicks; it is attached only on a full rebind.
     */
    public final IndexedClickListener checkBoxClickListener;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the four views of the inflated layout, with no includes and no extra view ids, then
        // delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the subtitle TextView, 2 the title TextView and 3 the
        // CheckBox; the superclass receives them in title, check box, subtitle order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (CheckBox) bindings[3], (TextView) bindings[1]);
        extra = bindings[0];
        firstView = bindings[2];
        secondView = bindings[3];
        thirdView = bindings[1];
        ((ConstraintLayout) extra).setTag(null);
        ((TextView) firstView).setTag(null);
        ((CheckBox) secondView).setTag(null);
        ((TextView) thirdView).setTag(null);
        // The tags cleared just above were the markers mapBindings used to find each view; tagging
        // the root with R.id.dataBinding lets this binding be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        rootClickListener = new IndexedClickListener(this, 1);
        checkBoxClickListener = new IndexedClickListener(this, 2);
        // Marks everything dirty and schedules the first pass, so the listeners and view state are
        // applied once even before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask that guards a view update in executeBindings, so the
            // next pass reapplies all of them; it replaces the existing bits rather than adding to
            // them.
            mDirtyFlags = 256L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Each recognized variable is stored and then registered as an observable under its local
        // id (1 model, 2 item, 5 page), so that its changes reach onFieldChange. It is then marked
        // dirty, followed by a rebind request. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (371 == variableId) {
            ContentBinder model = (ContentBinder) variable;
            updateRegistration(1, model);
            label = model;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (370 == variableId) {
            FilterRuleItem item = (FilterRuleItem) variable;
            updateRegistration(2, item);
            data = item;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(370);
            requestRebind();
        } else if (361 == variableId) {
            SelectionFragment page = (SelectionFragment) variable;
            updateRegistration(5, page);
            holder = page;
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(361);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are those passed to updateRegistration: 0 item enabledState, 1 model, 2 item,
        // 3 page selected list, 4 model defaultFactory, 5 page; returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemRule((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((ContentBinder) object, fieldId);
            case 2:
                return onChangeItem((FilterRuleItem) object, fieldId);
            case 3:
                return onChangePageSelectedList((androidx.databinding.ObservableList) object, fieldId);
            case 4:
                return onChangeModelHeaderState((FactoryCache) object, fieldId);
            case 5:
                return onChangePage((SelectionFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRule(androidx.databinding.ObservableBoolean ruleObservable, int fieldId) {
        // Field id 0 reports the whole observable as changed; bit 1 feeds only the title alpha and
        // subtitle color path (mask 0x117).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageSelectedList(androidx.databinding.ObservableList selectedList, int fieldId) {
        // Bit 8 feeds the checked, clickable and enabled state through masks 0x12c and 0x128.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(FilterRuleItem item, int fieldId) {
        // Besides the whole-object id 0, three property ids each map to their own bit, so a change
        // to only the description rebinds just the subtitle text (mask 0x144) and a change to only
        // the name just the title (0x184).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 179) {
            // subtitleText
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 95) {
            // ruleObservable
            synchronized (this) {
                // Bit 1 is shared with the enabledState observable itself, so either source
                // repeats the Tween lookup and reapplies alpha and color.
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 74) {
            // titleText
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePage(SelectionFragment page, int fieldId) {
        // Bit 32 reaches the selection masks 0x12c and 0x128 but not 0x117, so a new page rechecks
        // selection without recomputing colors.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHeaderState(FactoryCache headerState, int fieldId) {
        // Bit 16 feeds only mask 0x117, the alpha and color path.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ContentBinder model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 17) {
            // headerState
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        FilterRuleItem item;
        SelectionFragment page;
        // Ids 1 (row) and 2 (check box) take the same path: read the current item and page, do
        // nothing when the page is null, otherwise toggle the item, which is passed even when
        // null; any other id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            item = (FilterRuleItem) this.data;
            page = (SelectionFragment) this.holder;
            if (page == null) {
                return;
            }
        } else {
            item = (FilterRuleItem) this.data;
            page = (SelectionFragment) this.holder;
            if (page == null) {
                return;
            }
        }
        page.toggleItem(item);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentBinder model = (ContentBinder) this.label;
        FilterRuleItem item = (FilterRuleItem) this.data;
        SelectionFragment page = (SelectionFragment) this.holder;
        // Mask 0x117 covers the full, defaultFactory, item, model and enabledState bits; only then
        // is the factory looked up and re-registered under local id 4, otherwise headerState stays
        // null and unused.
        long headerFlags = dirtyFlags & 0x117L;
        FactoryCache headerState;
        if (headerFlags != 0L) {
            if (model != null) {
                headerState = model.defaultFactory;
            } else {
                headerState = null;
            }
            updateRegistration(4, headerState);
        } else {
            headerState = null;
        }
        NotificationFilterViewModel.RuleFilterKey finder;
        int subtitleColor;
        float titleAlpha;
        CharSequence titleText;
        CharSequence subtitleText;
        // Mask 0x1ff is any of the nine stored bits; when none is set every computed value keeps
        // its default and no guarded view update below runs.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // The rule key is needed only for the selection check, hence the 0x12c mask.
            finder = (dirtyFlags & 0x12cL) != 0L && item != null ? item.finder : null;
            if (headerFlags != 0L) {
                androidx.databinding.ObservableBoolean ruleObservable;
                if (item != null) {
                    ruleObservable = item.enabledState;
                } else {
                    ruleObservable = null;
                }
                // Registering the item's enabledState under local id 0 makes its changes set bit
                // 1; with a null item the registration is dropped.
                updateRegistration(0, ruleObservable);
                // The int that model.registerObserver returns for that observable is the key into
                // the factory; with no model the key is 0.
                int key = model != null ? model.registerObserver(ruleObservable) : 0;
                Interpolation progress;
                if (headerState != null) {
                    progress = (Tween) headerState.get(key);
                } else {
                    progress = null;
                }
                // With a Tween present, the subtitle color is blended between the secondary and
                // accent text colors, and the title alpha is computed from 0.8 and 1. With no
                // model, factory or entry, both fall back to 0, leaving the title fully
                // transparent and the subtitle color 0.
                if (progress != null) {
                    subtitleColor = progress.blendInts(
                            ViewDataBinding.getColorFromResource((TextView) thirdView, R.color.typo_secondary_text),
                            ViewDataBinding.getColorFromResource((TextView) thirdView, R.color.typo_text_accent));
                    titleAlpha = progress.blendWithInt(0.8F, 1);
                } else {
                    titleAlpha = 0.0F;
                    subtitleColor = 0;
                }
            } else {
                titleAlpha = 0.0F;
                subtitleColor = 0;
            }
            // Title and subtitle text are read only when their own property bit, the item bit or
            // the full bit is set; a null item yields null text.
            titleText = (dirtyFlags & 0x184L) != 0L && item != null ? item.ruleName : null;
            subtitleText = (dirtyFlags & 0x144L) != 0L && item != null ? item.description : null;
        } else {
            titleAlpha = 0.0F;
            subtitleText = null;
            subtitleColor = 0;
            titleText = null;
            finder = null;
        }
        long allRuleFlags = dirtyFlags & 0x128L;
        // ALL_RULE serves only as a lookup key, and only when the page, its list or the full bit
        // changed.
        NotificationFilterViewModel.RuleFilterKey allRule = allRuleFlags != 0L ? NotificationFilterViewModel.RuleFilterKey.ALL_RULE : null;
        long selectionFlags = dirtyFlags & 0x12cL;
        // ends up as the check box state: the finder or ALL_RULE is selected
        boolean allRuleSelected;
        boolean finderSelected;
        List selectedList;
        boolean selectable;
        // The page's selected list is re-registered under local id 3 so list changes set bit 8; a
        // null page unregisters it and every selection result falls to false.
        if (selectionFlags != 0L) {
            androidx.databinding.ObservableList<NotificationFilterViewModel.RuleFilterKey> pageSelectedList;
            if (page != null) {
                pageSelectedList = page.getSelectedList();
            } else {
                pageSelectedList = null;
            }
            updateRegistration(3, pageSelectedList);
            if (allRuleFlags != 0L) {
                if (pageSelectedList != null) {
                    allRuleSelected = pageSelectedList.contains(allRule);
                } else {
                    allRuleSelected = false;
                }
                // The row is clickable and the check box enabled only while ALL_RULE is absent
                // from the list; for example, the list [ALL_RULE] gives selectable false and an
                // empty list gives true.
                selectable = !allRuleSelected;
            } else {
                allRuleSelected = false;
                selectable = false;
            }
            if (pageSelectedList != null) {
                finderSelected = pageSelectedList.contains(finder);
            } else {
                finderSelected = false;
            }
            // Bit 0x400 records that the row's own key is selected and 0x200 that it is not; they
            // steer the ALL_RULE re-check below.
            if (selectionFlags != 0L) {
                if (finderSelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            selectedList = pageSelectedList;
        } else {
            selectable = false;
            allRuleSelected = false;
            selectedList = null;
            finderSelected = false;
        }
        // When the row's key is not selected, the box still shows checked if ALL_RULE is in the
        // list. This also covers an item-only change (bit 4), where allRuleSelected was left false
        // above.
        if ((dirtyFlags & 0x200L) != 0L) {
            NotificationFilterViewModel.RuleFilterKey allRuleKey = NotificationFilterViewModel.RuleFilterKey.ALL_RULE;
            if (selectedList != null) {
                allRuleSelected = selectedList.contains(allRuleKey);
            }
        }
        // Net checked state is "key selected or ALL_RULE selected"; with key K, the list
        // [ALL_RULE] gives true, [K] gives true and an empty list gives false.
        long checkedFlags = dirtyFlags & 0x12cL;
        if (checkedFlags != 0L) {
            if (finderSelected) {
                allRuleSelected = true;
            }
        } else {
            allRuleSelected = false;
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            // setOnClickListener makes the view clickable, so setClickable must come after it for
            // the selectable value to hold.
            View rootView = (ConstraintLayout) this.extra;
            rootView.setOnClickListener(this.rootClickListener);
            rootView.setClickable(selectable);
            ((CheckBox) secondView).setEnabled(selectable);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText((TextView) firstView, titleText);
        }
        if ((0x117L & dirtyFlags) != 0L) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((TextView) firstView).setAlpha(titleAlpha);
            }
            ((TextView) thirdView).setTextColor(subtitleColor);
        }
        // The check box listener never changes, so it is attached only on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            ((CheckBox) secondView).setOnClickListener(checkBoxClickListener);
        }
        if (checkedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked((CheckBox) secondView, allRuleSelected);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            TextViewBindingAdapter.setText((TextView) thirdView, subtitleText);
        }
    }
}
