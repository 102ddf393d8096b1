/*
 * Binds one InputChipsView (anchorView) to a RuleEditPage and a TriggerButtonEffect through
 * data-binding dirty bits. setVariable and onFieldChange set bits in dirtyFlags. executeBindings
 * copies and clears them under the lock and then reads four things: the chip list, its
 * transformer, three listeners from the effect, and whether the page's selection is the extra
 * check. Each is applied to the view only when one of its bits is dirty. The chip list is
 * registered during binding as local id 6, so edits to the list trigger another chips update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PayCodes;
import app.callback.ActionHandler;
import app.callback.CallbackAdapter;
import app.model.ContentBinder;
import app.picker.ExcludeFilter;
import app.rule.AppConditionPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.ChipStyle;
import app.rule.effect.TriggerButtonEffect;
import app.ui.TaskMapper;
import com.mirotra.design.view.inputChips.InputChipsView;
import com.mirotra.nq.R;
import view.ViewPostHelper;

public final class ExtraChipBinding extends CardBinding {
    /**
     * Bits 1 to 512 mark the ten observed objects (local ids 0 to 9), and 1024 marks RuleEditPage
     * field 99. 2048, 4096 and 8192 mark TriggerButtonEffect fields 164, 196 and 197, and 16384
     * marks a full rebind.
     */
    public long dirtyFlags = -1L;

    public ExtraChipBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ExtraChipBinding(DataBindingComponent dataBindingComponent, View view, Object[] map) {
        // The 10 passed to the base matches local ids 0 to 9 handled in onFieldChange. map[1] is
        // the chips view and map[0] the root frame.
        super(dataBindingComponent, view, 10, (InputChipsView) map[1]);
        this.anchorView.setTag(null);
        ((FrameLayout) map[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * fieldId 0 sets the object's own bit. Page field 99 refreshes the extra-check state, and
     * effect fields 164, 196 and 197 refresh the remove, input and submit listeners.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled;
        switch (localFieldId) {
            case 0:
                PollingPage pollingPage = (PollingPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 1:
                ContentBinder contentBinder = (ContentBinder) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 2:
                RuleEditPage ruleEditPage = (RuleEditPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 99) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 3:
                AppConditionPage appConditionPage = (AppConditionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 4:
                TimeRangePage timeRangePage = (TimeRangePage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 5:
                RuleListPage ruleListPage = (RuleListPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 6:
                androidx.databinding.ObservableList observable = (androidx.databinding.ObservableList) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 7:
                TransitionPage transitionPage = (TransitionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 8:
                TriggerButtonEffect triggerButtonEffect = (TriggerButtonEffect) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 164) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 196) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 197) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 9:
                TextConditionPage textConditionPage = (TextConditionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Only 289 (RuleEditPage) and 294 (TriggerButtonEffect) are registered, marked dirty and
     * followed by a rebind. The other ids are stored in a base field or only cast, so setting one
     * of them alone changes no view.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (106 == variableId) {
            this.secondaryAction = (PollingPage) obj;
        } else if (371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) obj;
        } else if (289 == variableId) {
            RuleEditPage ruleEditPage = (RuleEditPage) obj;
            updateRegistration(2, ruleEditPage);
            this.title = ruleEditPage;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(289);
            requestRebind();
        } else if (22 == variableId) {
            this.subtitle = (AppConditionPage) obj;
        } else if (352 == variableId) {
            this.image = (TimeRangePage) obj;
        } else if (339 == variableId) {
            RuleListPage ruleListPage = (RuleListPage) obj;
        } else if (162 == variableId) {
            this.primaryAction = (TransitionPage) obj;
        } else if (294 == variableId) {
            TriggerButtonEffect triggerButtonEffect = (TriggerButtonEffect) obj;
            updateRegistration(8, triggerButtonEffect);
            this.state = triggerButtonEffect;
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            notifyPropertyChanged(294);
            requestRebind();
        } else if (345 == variableId) {
            this.button = (TextConditionPage) obj;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RuleEditPage ruleEditPage = (RuleEditPage) this.title;
        TriggerButtonEffect triggerButtonEffect = (TriggerButtonEffect) this.state;
        boolean extraChecked = false;
        // 17412 covers page bits 4 and 1024 plus the full rebind.
        long checkFlags = 17412 & flags;
        // true only when the page's selected id is con_check_extra
        if (checkFlags != 0 && (ruleEditPage != null ? ruleEditPage.pendingCount : 0) == R.id.con_check_extra) {
            extraChecked = true;
        }
        CallbackAdapter callbackAdapter;
        ActionHandler actionHandler;
        TaskMapper taskMapper;
        androidx.databinding.ObservableArrayList chips;
        ExcludeFilter excludeFilter;
        // 31040 is the union of every effect-derived bit: 64, 256, 2048, 4096, 8192 and 16384.
        if ((31040 & flags) != 0) {
            if ((flags & 16704) != 0) {
                ChipStyle chipStyle = triggerButtonEffect != null ? triggerButtonEffect.chipsBridge : null;
                chips = chipStyle != null ? chipStyle.chips : null;
                // Re-registering local id 6 moves the observer to whatever list the current
                // chipsBridge holds. A null list unregisters it.
                updateRegistration(6, chips);
                if ((flags & 16640) != 0 && chipStyle != null) {
                    taskMapper = chipStyle.transformer;
                } else {
                    taskMapper = null;
                }
            } else {
                taskMapper = null;
                chips = null;
            }
            // Each listener is read only under its own mask: 18688 for remove (field 164), 24832
            // for submit (197) and 20736 for input (196). All three masks contain 256, so
            // replacing the effect refreshes every listener.
            callbackAdapter = (flags & 18688) != 0 && triggerButtonEffect != null ? triggerButtonEffect.getRemoveListener() : null;
            actionHandler = (flags & 24832) != 0 && triggerButtonEffect != null ? triggerButtonEffect.getActionListener() : null;
            if ((flags & 20736) != 0 && triggerButtonEffect != null) {
                excludeFilter = triggerButtonEffect.getInputListener();
            } else {
                excludeFilter = null;
            }
        } else {
            chips = null;
            taskMapper = null;
            callbackAdapter = null;
            excludeFilter = null;
            actionHandler = null;
        }
        if (checkFlags != 0) {
            // Runs whenever the check group is dirty, also passing false, so a deselected check
            // reaches the view.
            ViewPostHelper.postIfEnabled((InputChipsView) this.anchorView, extraChecked);
        }
        // Example: adding a chip fires local id 6 and sets 64. Among the view masks only 16704
        // contains 64, so setChips is the only view call that runs.
        if ((flags & 16704) != 0) {
            ((InputChipsView) this.anchorView).setChips(chips);
        }
        if ((flags & 18688) != 0) {
            PayCodes.applyIfPresent((InputChipsView) this.anchorView, callbackAdapter);
        }
        if ((flags & 16640) != 0) {
            ((InputChipsView) this.anchorView).setAdapterTransformer(taskMapper);
        }
        if ((flags & 20736) != 0) {
            ((InputChipsView) this.anchorView).setOnCompleteItemClickListener(excludeFilter);
        }
        if ((flags & 24832) != 0) {
            ((InputChipsView) this.anchorView).setOnSubmitClickListener(actionHandler);
        }
        // The hint and text colour come from fixed resources and are set only on a full rebind.
        if ((flags & 16384) != 0) {
            InputChipsView chipsView = (InputChipsView) this.anchorView;
            chipsView.setHint(chipsView.getResources().getString(R.string.hint_extra_action_input_chip));
            chipsView.setTextColor(getColorFromResource(chipsView, R.color.white_secondary_text));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    /**
     * 16384 lies in every view mask (17412, 16704, 18688, 16640, 20736, 24832), so this single bit
     * drives a complete pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }
}
