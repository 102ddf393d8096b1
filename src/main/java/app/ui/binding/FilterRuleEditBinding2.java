/*
 * Binds an included label row to a TransitionPage, so the row's checked state shows that page's
 * animateExit flag and a click toggles it. The constructor wires the included IconTextBinding and
 * an IndexedClickListener that calls back into onItemClick. A click flips the flag and notifies
 * field 295; onFieldChange turns that into dirty bit 0x80, and executeBindings then pushes the new
 * checked value into the label and runs the label's own bindings. Dirty bits live in dirtyFlags
 * under the instance lock, and 0x100 marks a full invalidation that also sets the label's fixed
 * text and click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;

import com.mirotra.nq.R;

public final class FilterRuleEditBinding2 extends ListHolderBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Declares that root slot 0 holds one include, the label layout, whose binding mapBindings
     * places in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1L;
    public final IconTextBinding filterLabelBinding;
    public final IndexedClickListener filterListener;

    static {
        includedLayouts.setIncludes(0, new String[]{"include_filter_rule_edit_label"}, new int[]{1},
                new int[]{R.layout.include_filter_rule_edit_label});
    }

    public FilterRuleEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, null));
    }

    private FilterRuleEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.filterLabelBinding = (IconTextBinding) bindings[1];
        // Registers the label binding as a child of this one.
        this.setContainedBinding(this.filterLabelBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onItemClick, which has a single clickable source and does
        // not read it.
        this.filterListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Local ids 0 to 6 are the page observables in the order of the casts below. A whole-object
     * change (field id 0) sets bits 0x1 to 0x40 by local id, and TransitionPage field 295 sets
     * 0x80. The checked value in executeBindings reacts to bits 0x8, 0x80 and 0x100 (mask 0x188).
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    RuleListPage ruleList = (RuleListPage) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    ContentBinder binder = (ContentBinder) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    RuleEditPage page = (RuleEditPage) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    TransitionPage transition = (TransitionPage) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                    } else if (fieldId == 295) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    TextConditionPage textCondition = (TextConditionPage) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    AppConditionPage appCondition = (AppConditionPage) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    TimeRangePage timeRange = (TimeRangePage) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                return false;
        }
    }

    /**
     * Only id 162 stores and observes its value: the TransitionPage is registered as local
     * observable 3, kept in listModel and marked with 0x8, and a rebind is requested. The other
     * listed ids cast the value and return true, and an unlisted id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (339 == variableId) {
            RuleListPage ruleList = (RuleListPage) value;
        } else if (371 == variableId) {
            ContentBinder binder = (ContentBinder) value;
        } else if (289 == variableId) {
            RuleEditPage page = (RuleEditPage) value;
        } else if (162 == variableId) {
            TransitionPage transition = (TransitionPage) value;
            this.updateRegistration(3, transition);
            this.listModel = transition;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(162);
            this.requestRebind();
        } else if (345 == variableId) {
            TextConditionPage textCondition = (TextConditionPage) value;
        } else if (22 == variableId) {
            AppConditionPage appCondition = (AppConditionPage) value;
        } else {
            if (352 != variableId) {
                return false;
            }
            TimeRangePage timeRange = (TimeRangePage) value;
        }
        return true;
    }

    /**
     * Toggles animateExit and clears animateLeave, then notifies fields 340 and 295; 295 loops
     * back through onFieldChange to refresh the checkbox. For example, if animateExit was false,
     * one click makes it true and the label shows checked after the next rebind. With no
     * TransitionPage bound, the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        TransitionPage transition = this.listModel;
        if (transition != null) {
            transition.animateExit = !transition.animateExit;
            transition.animateLeave = false;
            transition.notifyChanges(340, 295);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes a snapshot of the bits and resets them under the lock, since changes can arrive
        // between passes.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = false;
        TransitionPage transition = this.listModel;
        // 0x188 combines 0x100 (full invalidation), 0x80 (field 295) and 0x8 (page replaced); with
        // a null page the label is set unchecked.
        long checkedDirty = 0x188L & flags;
        if (checkedDirty != 0L && transition != null) {
            checked = transition.animateExit;
        }
        // The text and the listener do not change after construction, so only a full invalidation
        // (0x100) sets them.
        if ((flags & 0x100L) != 0L) {
            this.filterLabelBinding.setDescription(this.getRoot().getResources().getString(R.string.label_filter_rule_title_device));
            this.filterLabelBinding.setClickListener(this.filterListener);
        }
        if (checkedDirty != 0L) {
            this.filterLabelBinding.setChecked(checked);
        }
        // Runs the label's pending bindings now, so its checked state appears in the same pass.
        executeBindingsOn(this.filterLabelBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The included label can have pending work even when this binding's own bits are clear.
        if (this.filterLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of both the checked mask and the fixed-setup check, so one full
            // invalidation rebuilds the whole label; the label binding is invalidated as well.
            this.dirtyFlags = 256L;
        }
        this.filterLabelBinding.invalidateAll();
        this.requestRebind();
    }
}
