/*
 * Binds a single TextView card row to a ChangeSoundEffect state and a RuleEditPage title. It shows
 * the current sound's title as underlined text, wires the state's sound picker as the click
 * listener, and passes a highlight flag when the title's pending target is this entry. setVariable
 * registers title in slot 3 and state in slot 8, while the state's soundUri field is registered in
 * slot 1 during executeBindings. onFieldChange maps change events to dirtyFlags bits.
 * executeBindings reads and clears those bits under the lock and updates only the parts whose bits
 * are set.
 */
package app.ui.binding;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ActionClickListener;
import app.model.ContentBinder;
import app.notifications.AudioConfig;
import app.notify2.SpanUtils;
import app.rule.AppConditionPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.ChangeSoundEffect;
import view.ViewPostHelper;

public final class SoundSettingBinding extends CardBinding {

    /**
     * Pending-update bits, guarded by synchronized(this). 0x1000 is the full refresh set by
     * invalidateAll and is part of every mask that executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public SoundSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view is mapped, the TextView at slot 0, and it becomes anchorView.
        super(bindingComponent, root, 10, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((TextView) this.anchorView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                PollingPage polling = (PollingPage) object;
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
                androidx.databinding.ObservableField soundUri = (androidx.databinding.ObservableField) object;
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
                ContentBinder vibrate = (ContentBinder) object;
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
                RuleEditPage title = (RuleEditPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                } else if (fieldId == 99) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 4: {
                AppConditionPage subtitle = (AppConditionPage) object;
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
                TimeRangePage image = (TimeRangePage) object;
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
                RuleListPage imageInverse = (RuleListPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 7: {
                TransitionPage primaryAction = (TransitionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 8: {
                ChangeSoundEffect state = (ChangeSoundEffect) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    return true;
                } else if (fieldId == 325) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                } else if (fieldId == 253) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 9: {
                TextConditionPage button = (TextConditionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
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
        if (106 == variableId) {
            this.secondaryAction = (PollingPage) variable;
        } else if (371 == variableId) {
            ContentBinder Vibrate = (ContentBinder) variable;
        } else if (289 == variableId) {
            RuleEditPage Title = (RuleEditPage) variable;
            updateRegistration(3, Title);
            this.title = Title;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(289);
            requestRebind();
        } else if (22 == variableId) {
            this.subtitle = (AppConditionPage) variable;
        } else if (352 == variableId) {
            this.image = (TimeRangePage) variable;
        } else if (339 == variableId) {
            RuleListPage ImageInverse = (RuleListPage) variable;
        } else if (162 == variableId) {
            this.primaryAction = (TransitionPage) variable;
        } else if (294 == variableId) {
            ChangeSoundEffect State = (ChangeSoundEffect) variable;
            updateRegistration(8, State);
            this.state = State;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(294);
            requestRebind();
        } else if (345 == variableId) {
            this.button = (TextConditionPage) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        CharSequence StateNameString;
        ActionClickListener StateSoundPicker;
        long currentdirtyFlags;
        // Snapshot and clear under the lock, so updates arriving mid-pass set bits for the next
        // pass.
        synchronized (this) {
            currentdirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RuleEditPage Title = (RuleEditPage) this.title;
        ChangeSoundEffect State = (ChangeSoundEffect) this.state;

        // 0x1408 selects a replaced title (0x8), its field 99 change (0x400) or a full refresh
        // (0x1000).
        long highlightDirtyFlags = 0x1408L & currentdirtyFlags;
        // true when the pending restore target is the change-sound entry
        boolean TitleNumberPendingRestore2ReceiverPropertyTest1 = highlightDirtyFlags != 0L
                && (Title != null ? Title.pendingCount : 0) == R.id.set_change_sound;
        // 0x1902 is the union of the text mask 0x1102 and the listener mask 0x1900. When neither
        // part is dirty, both outputs stay null and are not applied.
        if ((currentdirtyFlags & 0x1902L) != 0L) {
            if ((currentdirtyFlags & 0x1102L) != 0L) {
                androidx.databinding.ObservableField StateSoundUri;
                if (State != null) {
                    StateSoundUri = State.soundUri;
                } else {
                    StateSoundUri = null;
                }
                // Registering soundUri in slot 1 lets a newly set URI mark 0x2, so the text is
                // recomputed on the next pass.
                updateRegistration(1, StateSoundUri);
                Uri soundUri;
                if (StateSoundUri != null) {
                    soundUri = (Uri) StateSoundUri.get();
                } else {
                    soundUri = null;
                }
                String soundMessage;
                if (State != null) {
                    Activity activity = t0_2.a(State);
                    AudioAttributes audioAttributes = AudioConfig.audioAttributes;
                    String soundName;
                    // A null or Uri.EMPTY value skips the ringtone lookup, and any exception
                    // thrown by the lookup also leaves no name.
                    if (soundUri != null && !Uri.EMPTY.equals(soundUri)) {
                        try {
                            soundName = RingtoneManager.getRingtone(activity, soundUri).getTitle(activity);
                        } catch (Exception exception) {
                            soundName = null;
                        }
                    } else {
                        soundName = null;
                    }
                    // An empty or missing name falls back to the plain prompt. Otherwise the name
                    // is formatted into message_change_sound_current; for example, a ringtone
                    // titled Chime is passed as its argument.
                    if (TextUtils.isEmpty(soundName)) {
                        soundMessage = t0_2.a(State).getString(R.string.message_change_sound);
                    } else {
                        soundMessage = t0_2.a(State)
                                .getString(R.string.message_change_sound_current, soundName);
                    }
                } else {
                    // Without a state the message is null, and underlined is still called with
                    // that null.
                    soundMessage = null;
                }
                getRoot().getContext();
                StateNameString = SpanUtils.underlined(soundMessage);
            } else {
                StateNameString = null;
            }
            // The listener is read only when the state was replaced, its field 253 changed, or a
            // full refresh runs.
            if ((currentdirtyFlags & 0x1900L) != 0L && State != null) {
                StateSoundPicker = State.soundPicker;
            } else {
                StateSoundPicker = null;
            }
        } else {
            StateSoundPicker = null;
            StateNameString = null;
        }
        // The match flag goes to postIfEnabled. For example, a pendingCount equal to
        // R.id.set_change_sound gives true, while a null title is compared as 0.
        if (highlightDirtyFlags != 0L) {
            ViewPostHelper.postIfEnabled((TextView) this.anchorView, TitleNumberPendingRestore2ReceiverPropertyTest1);
        }
        // Text is written only when the state, its soundUri, its field 325 or a full refresh
        // changed, so other events leave the displayed text untouched.
        if ((currentdirtyFlags & 0x1102L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.anchorView, StateNameString);
        }
        if ((currentdirtyFlags & 0x1900L) != 0L) {
            ((TextView) this.anchorView).setOnClickListener(StateSoundPicker);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }
}
