/*
 * Binds a rule editing card whose chips input, on-going switch and dismiss text are driven by a
 * LaterTimeEffect held in state. Setters and onFieldChange only OR bits into dirtyFlags.
 * executeBindings takes and clears those bits and runs each view update whose mask matches,
 * registering the effect's chip list and on-going ObservableBoolean so that their own changes set
 * further bits. The switch is two-way: checkedListener writes a user toggle into the on-going
 * state, and a change of that state returns through onFieldChange to set the switch again. The
 * switch container and the dismiss text show only on API level 26 or higher.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import app.chartdata.InfoClickListener;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.notification2.ActionClickListener;
import app.notify2.SpanUtils;
import app.rule.AppConditionPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.LaterTimeEffect;
import view.ViewPostHelper;
import app.rule.effect.TimeChipBridge;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.design.view.inputChips.InputChipsView;
import com.mirotra.nq.R;

public final class RuleEditBinding2 extends CardBinding {
    /**
     * Inverse listener attached to enableSwitch on a full refresh; it copies the switch's checked
     * state into the effect's on-going ObservableBoolean. With no effect, or no on-going state,
     * the toggle is stored nowhere.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            boolean isChecked = RuleEditBinding2.this.enableSwitch.isChecked();
            LaterTimeEffect eff = (LaterTimeEffect) RuleEditBinding2.this.state;
            boolean presentAndObservableTruePresent = false;
            if (eff != null) {
                ObservableBoolean onGoingState = eff.getOngoingState();
                presentAndObservableTruePresent = onGoingState != null;
                if (presentAndObservableTruePresent) {
                    // Setting the value notifies slot 2, which sets bit 4.
                    // CompoundButtonBindingAdapter.setChecked leaves the switch alone when it
                    // already matches, so the round trip ends there.
                    onGoingState.set(isChecked);
                }
            }
        }
    };
    /**
     * Pending change bits: 1 to 1024 are observable slots 0 to 10 in order, and 2048 is title
     * property 99. Bits 4096, 8192 and 16384 are effect properties 226, 221 and 218, effect
     * property 131 shares bit 4, and 32768 is a full refresh. The constructor replaces the initial
     * -1 with 32768.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView summaryText;
    public final Switch enableSwitch;
    public final TextView dismissText;

    public RuleEditBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Six tagged views. Index 0 is the root layout and index 1 the chips input, which the base
        // class keeps as anchorView; container, summaryText, enableSwitch and dismissText follow
        // at indices 2 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }
    private RuleEditBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 11, (InputChipsView) objArr[1]);
        ((InputChipsView) anchorView).setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        container = (LinearLayout) objArr[2];
        container.setTag(null);
        summaryText = (TextView) objArr[3];
        summaryText.setTag(null);
        enableSwitch = (Switch) objArr[4];
        enableSwitch.setTag(null);
        dismissText = (TextView) objArr[5];
        dismissText.setTag(null);
        // Tagging the root lets data binding find this binding from the view; invalidateAll then
        // schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Maps a change report from observable slot i to dirty bits; every slot reacts to property id
     * 0. Title also reacts to id 99, and the effect to ids 226, 221, 131 and 218, each setting the
     * bit of the one update that depends on it. Id 131 sets the same bit 4 as the on-going
     * ObservableBoolean's own slot, so replacing that object on the effect makes executeBindings
     * re-read and re-register it. Unlisted ids return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        switch (i) {
            case 0:
                PollingPage ui = (PollingPage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                } else {
                    z = false;
                }
                return z;
            case 1:
                ContentBinder owner = (ContentBinder) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                } else {
                    z = false;
                }
                return z;
            case 2:
                ObservableBoolean onGoingState = (ObservableBoolean) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                } else {
                    z = false;
                }
                return z;
            case 3:
                RuleEditPage title = (RuleEditPage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                } else if (i2 == 99) {
                    synchronized (this) {
                        dirtyFlags |= 2048;
                    }
                    return true;
                } else {
                    return false;
                }
            case 4:
                AppConditionPage cond = (AppConditionPage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16;
                    }
                } else {
                    z = false;
                }
                return z;
            case 5:
                TimeRangePage image = (TimeRangePage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32;
                    }
                } else {
                    z = false;
                }
                return z;
            case 6:
                RuleListPage adapter = (RuleListPage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64;
                    }
                } else {
                    z = false;
                }
                return z;
            case 7:
                androidx.databinding.ObservableList chips = (androidx.databinding.ObservableList) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 128;
                    }
                } else {
                    z = false;
                }
                return z;
            case 8:
                TransitionPage primaryAction = (TransitionPage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 256;
                    }
                } else {
                    z = false;
                }
                return z;
            case 9:
                LaterTimeEffect state = (LaterTimeEffect) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 512;
                    }
                    return true;
                } else if (i2 != 226) {
                    int i3 = i2;
                    if (i3 == 221) {
                        synchronized (this) {
                            dirtyFlags |= 8192;
                        }
                        return true;
                    } else if (i3 == 131) {
                        synchronized (this) {
                            dirtyFlags |= 4;
                        }
                        return true;
                    } else if (i3 == 218) {
                        synchronized (this) {
                            dirtyFlags |= 16384;
                        }
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    synchronized (this) {
                        dirtyFlags |= 4096;
                    }
                    return true;
                }
            case 10:
                TextConditionPage button = (TextConditionPage) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1024;
                    }
                } else {
                    z = false;
                }
                return z;
            default:
                return false;
        }
    }

    /**
     * Only title (289) and the effect (294) register for observation, set a dirty bit and request
     * a rebind. The other recognized ids at most store a field and return true, so setting them
     * alone schedules no view update.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (106 == i) {
            this.secondaryAction = (PollingPage) obj;
        } else if (371 == i) {
            ContentBinder owner = (ContentBinder) obj;
        } else if (289 == i) {
            RuleEditPage title = (RuleEditPage) obj;
            updateRegistration(3, title);
            this.title = title;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(289);
            requestRebind();
        } else if (22 == i) {
            this.subtitle = (AppConditionPage) obj;
        } else if (352 == i) {
            this.image = (TimeRangePage) obj;
        } else if (339 == i) {
            RuleListPage adapter = (RuleListPage) obj;
        } else if (162 == i) {
            this.primaryAction = (TransitionPage) obj;
        } else if (294 == i) {
            LaterTimeEffect laterEffect = (LaterTimeEffect) obj;
            updateRegistration(9, laterEffect);
            this.state = laterEffect;
            synchronized (this) {
                dirtyFlags |= 512;
            }
            notifyPropertyChanged(294);
            requestRebind();
        } else if (345 != i) {
            return false;
        } else {
            this.button = (TextConditionPage) obj;
        }
        return true;
    }

    /**
     * Takes and clears dirtyFlags under the lock, then reads title and the effect once. Each later
     * block runs only when its mask shares a bit with the copy; every mask includes 32768, so a
     * full refresh runs them all.
     */
    @Override
    public final void executeBindings() {
        ActionClickListener actionClickListener;
        androidx.databinding.ObservableList chips;
        boolean z2;
        SettingsClickListener settingsClickListener;
        InfoClickListener infoClickListener;

        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        RuleEditPage title = (RuleEditPage) this.title;
        LaterTimeEffect state = (LaterTimeEffect) this.state;
        // Mask 0x8808 is a full refresh, the title object or title property 99. z4 is true only
        // when title.pendingCount equals the later_time_container id, and a null title counts as
        // 0.
        boolean z4 = (j & 34824/*0x8808*/) != 0 && ((title != null ? title.pendingCount : 0) == R.id.later_time_container);
        long j1 = j & 33284/*0x8204*/;
        if (j1 != 0 && j1 != 0) {
            j |= BuildUtil.isSdkAtLeast(26) ? 131072L : 65536L;
        }
        // Mask 0xf284 covers every input read from the effect; without a match, all effect-derived
        // values stay null or false. A null effect likewise gives null listeners, a null chip list
        // and an unchecked state.
        if ((j & 62084/*0xf284*/) != 0) {
            if ((j & 49664/*0xc200*/) == 0 || state == null) {
                actionClickListener = null;
            } else {
                actionClickListener = state.getActionClickListener();
            }
            if ((j & 33408/*0x8280*/) != 0) {
                // Re-registering slot 7 on each read moves observation to the effect's current
                // list, so edits to that list set bit 128 and reset the chips.
                TimeChipBridge chipBridge = state != null ? state.chips : null;
                chips = chipBridge != null ? (androidx.databinding.ObservableList) chipBridge.items : null;
                updateRegistration(7, chips);
            } else {
                chips = null;
            }
            if ((j & 33284/*0x8204*/) != 0) {
                // Slot 2 follows the current on-going ObservableBoolean, which is how outside
                // changes to it reach the switch through bit 4.
                ObservableBoolean onGoingState = state != null ? state.getOngoingState() : null;
                updateRegistration(2, onGoingState);
                if (onGoingState != null) {
                    z2 = onGoingState.get();
                } else {
                    z2 = false;
                }
            } else {
                z2 = false;
            }
            // Each listener has its own mask: effect property 226 for the chip change listener,
            // 221 for the time formatter and, above, 218 for the action click listener. One
            // property change therefore rebinds one listener.
            settingsClickListener = (j & 37376/*0x9200*/) == 0 || state == null ? null : state.getChipChangeListener();
            infoClickListener = (j & 41472/*0xa200*/) != 0 ? state == null ? null : state.getTimeFormatter() : null;
        } else {
            infoClickListener = null;
            z2 = false;
            settingsClickListener = null;
            actionClickListener = null;
            chips = null;
        }
        long j2 = j & 33284/*0x8204*/;
        // The dismiss text is visible only when the on-going state is true on API level 26 or
        // higher; with the state true on API level 25 it stays hidden.
        boolean present = j2 != 0 ? BuildUtil.isSdkAtLeast(26) ? z2 : false : false;
        if ((j & 34824) != 0) {
            ViewPostHelper.postIfEnabled((InputChipsView) anchorView, z4);
        }
        if ((j & 33408) != 0) {
            ((InputChipsView) anchorView).setChips(chips);
        }
        // Setup done on each full refresh: the chips hint and adapter settings, the switch
        // container shown only from API level 26, the inverse switch listener and the underlined
        // dismiss text.
        if ((j & 32768) != 0) {
            ((InputChipsView) anchorView).setAdapterTransformer(null);
            ((InputChipsView) anchorView).setOnCompleteItemClickListener(null);
            ((InputChipsView) anchorView).setHint(((InputChipsView) anchorView).getResources().getString(R.string.hint_rule_add_time));
            LayoutBindings.setVisibility(container, BuildUtil.isSdkAtLeast(26));
            CompoundButtonBindingAdapter.setListeners(enableSwitch, null, checkedListener);
            TextView view = dismissText;
            getRoot().getContext();
            TextViewBindingAdapter.setText(view, SpanUtils.underlined(dismissText.getResources().getString(R.string.tooltips_ongoing_dismiss)));
        }
        // The add-click mode reuses the hint string set above, together with the chip change
        // listener from property 226.
        if ((j & 37376) != 0) {
            InputChipsView.setAddClickMode((InputChipsView) anchorView, ((InputChipsView) anchorView).getResources().getString(R.string.hint_rule_add_time), settingsClickListener);
        }
        if ((j & 41472) != 0) {
            summaryText.setOnClickListener(infoClickListener);
        }
        // Mask 0x8204 is a full refresh, a replaced effect or a changed on-going state.
        if (j2 != 0) {
            CompoundButtonBindingAdapter.setChecked(enableSwitch, z2);
            LayoutBindings.setVisibility(dismissText, present);
        }
        if ((j & 49664) != 0) {
            dismissText.setOnClickListener(actionClickListener);
        }
    }

    /**
     * True while any change bit set since the last pass remains.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the pending bits with the full-refresh bit alone, since every block in
     * executeBindings tests it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = /*0x8000L*/ 32768;
        }
        requestRebind();
    }

}
