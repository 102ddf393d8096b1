/*
 * Binds a permission panel: a title notice that opens the overlay-permission screen, two switches
 * two-way bound to a PrefTextBinding, a clickable summary and an action button. A PollingPage
 * decides whether the notice shows and handles its click. A RuleEditPage decides whether it is
 * highlighted. The PrefTextBinding supplies the switch states and click handlers. These three
 * objects and both switch observables each sit in their own slot, and onFieldChange turns their
 * events into bits of mDirtyFlags. executeBindings clears the bits under the lock and updates only
 * the views tied to set bits.
 */
package app.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.guide.HighlightBindings;
import app.listeners.SettingsClickListener;
import app.notify2.SpanUtils;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.effect.PrefTextBinding;
import app.ui.click.ClickActionHandler;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

public final class PermissionBinding extends ButtonBarBinding implements IndexedClickListener.OnItemClickCallback {

    // Inverse Binding Event Handlers
    public InverseBindingListener overlaySwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the user toggles the overlay switch and copies its state into the overlay
            // observable; the write is dropped when no PrefTextBinding or observable is set.
            boolean checked = PermissionBinding.this.overlaySwitch.isChecked();
            PrefTextBinding viewState = PermissionBinding.this.mSwitchState;
            if (viewState != null) {
                ObservableBoolean overlayObservable = viewState.overlayObservable;
                if (overlayObservable != null) {
                    overlayObservable.set(checked);
                }
            }
        }
    };
    public InverseBindingListener soundSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same path as the overlay listener, for the sound switch, whose observable reports
            // back through slot 6 as bit 0x40.
            boolean checked = PermissionBinding.this.soundSwitch.isChecked();
            PrefTextBinding viewState = PermissionBinding.this.mSwitchState;
            if (viewState != null) {
                ObservableBoolean soundObservable = viewState.soundObservable;
                if (soundObservable != null) {
                    soundObservable.set(checked);
                }
            }
        }
    };
    /**
     * Bits: 0x1 PollingPage, 0x4 RuleEditPage, 0x8 overlay observable, 0x40 sound observable,
     * 0x200 PrefTextBinding, 0x800 and 0x1000 property changes on the PollingPage and
     * RuleEditPage, 0x2000 and 0x4000 the PrefTextBinding properties read for the summary and
     * action-button listeners, 0x8000 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView title;
    public final Switch overlaySwitch;
    public final Switch soundSwitch;
    public final TextView summary;
    // listeners
    public final IndexedClickListener mCallback0;

    public PermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Six indexes: 0 the container, 1 to 4 the title, the two switches and the summary, 5 the
        // action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5], (LinearLayout) bindings[0]);
        this.actionBtn.setTag(null);
        this.buttonContainer.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.overlaySwitch = (Switch) bindings[2];
        this.overlaySwitch.setTag(null);
        this.soundSwitch = (Switch) bindings[3];
        this.soundSwitch.setTag(null);
        this.summary = (TextView) bindings[4];
        this.summary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once with this binding as its callback and index 1, and attached to the title on
        // the first bind.
        mCallback0 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Slots 0, 2 and 9 also react to specific property ids, which map to narrower bits; an unknown
     * id returns false. Slot 9, the PrefTextBinding, maps ids 37 and 154 onto the overlay and
     * sound observable bits, so replacing those observable fields makes executeBindings
     * re-register and re-read them.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else if (fieldId == 117) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else if (fieldId == 99) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else if (fieldId == 37) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else if (fieldId == 154) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else if (fieldId == 239) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 246) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                return false;
        }
    }

    // Variables of the layout that this binding does not use are accepted without effect.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            PollingPage pollingPage = (PollingPage) variable;
            updateRegistration(0, pollingPage);
            this.mSecondsLeft = pollingPage;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(106);
            requestRebind();
        } else if (371 == variableId) {
        } else if (289 == variableId) {
            // Registered on slot 2 so that a change of its property 99 sets 0x1000 and rebinds the
            // title highlight.
            RuleEditPage ruleEditPage = (RuleEditPage) variable;
            updateRegistration(2, ruleEditPage);
            this.mEffectSwitch = ruleEditPage;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(289);
            requestRebind();
        } else if (22 == variableId) {
        } else if (352 == variableId) {
        } else if (339 == variableId) {
        } else if (162 == variableId) {
        } else if (294 == variableId) {
            PrefTextBinding prefText = (PrefTextBinding) variable;
            // Setting a new PrefTextBinding sets 0x200, which is part of every PrefTextBinding
            // mask in executeBindings, so all its listeners and switch states are re-read.
            updateRegistration(9, prefText);
            this.mSwitchState = prefText;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(294);
            requestRebind();
        } else if (345 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    // callback impls
    @Override
    public final void onItemClick(int index, View callbackViewInstance) {
        // Does nothing without a PollingPage or below API 23. Otherwise it opens the system screen
        // for the overlay permission, with a URI ending in this app's package name, and marks the
        // page paused.
        PollingPage pollingPage = this.mSecondsLeft;
        if (pollingPage != null) {
            if (!BuildUtil.isBelow(23)) {
                pollingPage.context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse(android.support.v4.media.c_2.h("package:").append(pollingPage.context.getPackageName()).toString())));
                pollingPage.paused = true;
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
        PollingPage pollingPage = this.mSecondsLeft;
        RuleEditPage ruleEditPage = this.mEffectSwitch;
        PrefTextBinding prefText = this.mSwitchState;
        boolean ruleEditPageConPermission = true;
        // 0x8801 is the full rebind, the PollingPage property bit and the PollingPage bit. The
        // notice shows only while the page is not polling, and a null page counts as not polling,
        // so the notice shows.
        long noticeFlags = 0x8801L & dirtyFlags;
        boolean showNotice = noticeFlags != 0L ? !(pollingPage != null ? pollingPage.polling : false) : false;
        // 0x9004 is the full rebind, the RuleEditPage property bit and the RuleEditPage bit.
        long pendingCountFlags = 0x9004L & dirtyFlags;
        // The title is highlighted only when pendingCount equals the con_notify_popup_permission
        // id; a null page compares as 0.
        if (pendingCountFlags == 0L || (ruleEditPage != null ? ruleEditPage.pendingCount : 0) != R.id.con_notify_popup_permission) {
            ruleEditPageConPermission = false;
        }
        SettingsClickListener prefTextSettingsClick;
        boolean prefTextSoundObservableGet;
        boolean prefTextOverlayObservableGet;
        ClickActionHandler prefTextClickAction;
        // 0xe248 covers every bit that touches the PrefTextBinding (0x8000, 0x4000, 0x2000, 0x200,
        // 0x40, 0x8). With none set, all four values stay null or false and none of them is
        // applied below.
        if ((0xe248L & dirtyFlags) != 0L) {
            prefTextSettingsClick = (dirtyFlags & 0xa200L) != 0L && prefText != null ? prefText.settingsClick : null;
            if ((dirtyFlags & 0x8208L) != 0L) {
                ObservableBoolean prefTextOverlayObservable = prefText != null ? prefText.overlayObservable : null;
                // Registering the current overlay observable on slot 3 moves the listener to it,
                // so a change made from code also updates the switch.
                updateRegistration(3, prefTextOverlayObservable);
                // A null PrefTextBinding or a null observable reads as unchecked.
                prefTextOverlayObservableGet = prefTextOverlayObservable != null ? prefTextOverlayObservable.get() : false;
            } else {
                prefTextOverlayObservableGet = false;
            }
            if ((dirtyFlags & 0x8240L) != 0L) {
                ObservableBoolean prefTextSoundObservable = prefText != null ? prefText.soundObservable : null;
                // Same as for the overlay observable, on slot 6 with mask 0x8240.
                updateRegistration(6, prefTextSoundObservable);
                prefTextSoundObservableGet = prefTextSoundObservable != null ? prefTextSoundObservable.get() : false;
            } else {
                prefTextSoundObservableGet = false;
            }
            prefTextClickAction = (dirtyFlags & 0xc200L) != 0L && prefText != null ? prefText.clickAction : null;
        } else {
            prefTextClickAction = null;
            prefTextSoundObservableGet = false;
            prefTextSettingsClick = null;
            prefTextOverlayObservableGet = false;
        }
        // When the PrefTextBinding is null the listener is null, and that null is set on the
        // button.
        if ((dirtyFlags & 0xc200L) != 0L) {
            this.actionBtn.setOnClickListener(prefTextClickAction);
        }
        if (pendingCountFlags != 0L) {
            HighlightBindings.setHighlighted(this.title, ruleEditPageConPermission);
        }
        if (noticeFlags != 0L) {
            LayoutBindings.setVisible(this.title, showNotice);
        }
        // 0x8000 is only set by invalidateAll, i.e. on the first bind
        if ((dirtyFlags & 0x8000L) != 0L) {
            // The title click, both texts and the inverse listeners depend on no variable, so they
            // are set only here.
            this.title.setOnClickListener(mCallback0);
            getRoot().getContext();
            TextViewBindingAdapter.setText(this.title, SpanUtils.underlined(this.title.getResources().getString(R.string.notice_popup_permission_required)));
            // Hooks the inverse listeners so user toggles flow back into the observables; no
            // checked-change listener is passed.
            CompoundButtonBindingAdapter.setListeners(this.overlaySwitch, null, overlaySwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.soundSwitch, null, soundSwitchandroidCheckedAttrChanged);
            getRoot().getContext();
            TextViewBindingAdapter.setText(this.summary, SpanUtils.underlined(this.summary.getResources().getString(R.string.message_change_priority_notify_sound)));
        }
        // Example: the user turns the overlay switch on, the observable fires on slot 3, the flags
        // become 0x8, 0x8208 matches and the switch is set to the value it already shows.
        if ((dirtyFlags & 0x8208L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.overlaySwitch, prefTextOverlayObservableGet);
        }
        if ((dirtyFlags & 0x8240L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.soundSwitch, prefTextSoundObservableGet);
        }
        if ((dirtyFlags & 0xa200L) != 0L) {
            this.summary.setOnClickListener(prefTextSettingsClick);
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
            // Assigns rather than ORs; 0x8000 is in every mask of executeBindings, so the next
            // pass refreshes all views.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }
}
