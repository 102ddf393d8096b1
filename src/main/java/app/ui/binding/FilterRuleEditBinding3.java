/*
 * Binds a rule-edit row that hosts one included label layout to a TransitionPage list model,
 * showing and toggling the model's animateLeave flag. setVariable stores the model and registers
 * it for change events, and onFieldChange turns those events into bits of dirtyFlags.
 * executeBindings consumes the bits under the lock and pushes the description, click listener and
 * checked state into the included binding. A click on the label reaches onItemClick through
 * clickCallback, which flips animateLeave on the model and notifies. That change flows back
 * through onFieldChange into the next executeBindings pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;

public final class FilterRuleEditBinding3 extends ListHolderBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Describes one included layout at root index 0, placed in binding slot 1; mapBindings in the
     * constructor needs it to create includeLabelBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[]{"include_filter_rule_edit_label"}, new int[]{1},
                new int[]{R.layout.include_filter_rule_edit_label});
    }

    /**
     * Bit mask of pending updates, guarded by synchronized(this). It starts at all ones, and
     * invalidateAll in the constructor then narrows it to 0x100.
     */
    public long dirtyFlags = -1L;
    public final IconTextBinding includeLabelBinding;
    public final IndexedClickListener clickCallback;

    public FilterRuleEditBinding3(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {

        super(root, bindingComponent);
        // Two slots are mapped: slot 0 is the root FrameLayout and slot 1 is the included label
        // binding built from sIncludes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null);

        this.includeLabelBinding = (IconTextBinding) bindings[1];
        if (this.includeLabelBinding != null) {
            setContainedBinding(this.includeLabelBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onItemClick, which does not read it because this row has
        // only one clickable view.
        this.clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                RuleListPage imageInverse = (RuleListPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 1: {
                ContentBinder vibrate = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 2: {
                RuleEditPage title = (RuleEditPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 3: {
                TransitionPage primaryAction = (TransitionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                } else if (fieldId == 340) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 4: {
                TextConditionPage button = (TextConditionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 5: {
                AppConditionPage subtitle = (AppConditionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 6: {
                TimeRangePage image = (TimeRangePage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (339 == variableId) {
            RuleListPage ImageInverse = (RuleListPage) variable;
        } else if (371 == variableId) {
            ContentBinder Vibrate = (ContentBinder) variable;
        } else if (289 == variableId) {
            RuleEditPage Title = (RuleEditPage) variable;
        } else if (162 == variableId) {
            TransitionPage PrimaryAction = (TransitionPage) variable;
            updateRegistration(3, PrimaryAction);
            this.listModel = PrimaryAction;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(162);
            requestRebind();
        } else if (345 == variableId) {
            TextConditionPage Button = (TextConditionPage) variable;
        } else if (22 == variableId) {
            AppConditionPage Subtitle = (AppConditionPage) variable;
        } else if (352 == variableId) {
            TimeRangePage Image = (TimeRangePage) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next pass instead of being lost.
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean primaryActionAnimateLeave = false;
        TransitionPage PrimaryAction = this.listModel;
        // 0x188 covers a replaced model (0x8), an animateLeave change (0x80) and the full refresh
        // (0x100). For example, flags of 0x80 give 0x80, so checked is refreshed while the label
        // text is left alone.
        long animateLeaveDirtyFlags = 0x188L & currentDirtyFlags;
        // A null model leaves checked false instead of failing.
        if (animateLeaveDirtyFlags != 0L && PrimaryAction != null) {
            primaryActionAnimateLeave = PrimaryAction.animateLeave;
        }
        // The description and listener never change, so they are set only on the full refresh that
        // invalidateAll requests.
        if ((currentDirtyFlags & 0x100L) != 0L) {
            this.includeLabelBinding.setDescription(getRoot().getResources().getString(R.string.label_edit_test));
            this.includeLabelBinding.setClickListener(clickCallback);
        }
        if (animateLeaveDirtyFlags != 0L) {
            this.includeLabelBinding.setChecked(primaryActionAnimateLeave);
        }
        // Flushes the included binding so its views update within this same pass.
        executeBindingsOn(includeLabelBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includeLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        includeLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        TransitionPage Action = this.listModel;

        boolean ActionFlagRequest5PrimaryActionAnimateLeave1SubtitleAnimateLeave2ImageInverseAnimateLeave3AnimateLeave4SetAnimateLeave0test = false;

        if ((Action != null)) {
            ActionFlagRequest5PrimaryActionAnimateLeave1SubtitleAnimateLeave2ImageInverseAnimateLeave3AnimateLeave4SetAnimateLeave0test = true;
        }
        if (ActionFlagRequest5PrimaryActionAnimateLeave1SubtitleAnimateLeave2ImageInverseAnimateLeave3AnimateLeave4SetAnimateLeave0test) {
            boolean load4ActionAnimateLeave0Not = Action.animateLeave = !Action.animateLeave;
            Action.notifyPropertyChanged(340);
            // switching on clears the other three flags
            if (load4ActionAnimateLeave0Not) {
                Action.animateEnter = false;
                Action.animateExit = false;
                Action.animateReturn = false;
                // The three cleared fields are notified in one call; turning the flag off leaves
                // them as they were.
                Action.notifyPropertiesChanged(296, 295, 94);
            }
        }
    }
}
