/*
 * Binds a settings row of three switches and four clickable texts to a DismissEffect. Setting
 * variable 294 registers the effect in local slot 10 and marks it dirty. Property changes on the
 * effect, and on its three ObservableBoolean fields registered in slots 1, 3 and 5, only set bits
 * in dirtyFlags through onFieldChange. executeBindings snapshots and clears those bits, rereads
 * only the values whose bits are set and pushes them into the views. User toggles flow back
 * through three InverseBindingListener classes into the same ObservableBoolean fields, which then
 * trigger another binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import app.chartdata.InfoClickListener;
import app.chartdata.MenuClickListener;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.rule.AppConditionPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.DismissEffect;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;
import notification.history.ActionClickListener;
import app.notification2.DelayOptionListener;

public final class OngoingSettingsBinding extends RowBinding {
    /**
     * There is one inverse listener per switch, and each writes its switch's state back into the
     * current DismissEffect. They are assigned in the constructor so the first full rebind can
     * attach them.
     */
    public FirstSwitchListener firstSwitchListener;
    public SecondSwitchListener secondSwitchListener;
    public ThirdSwitchListener thirdSwitchListener;
    /**
     * Bit layout: 0x2, 0x8 and 0x20 are the three booleans, 0x400 is the effect itself and 0x1000
     * to 0x8000 are its four option listeners. 0x10000 is a full rebind, and 0x1, 0x4, 0x10, 0x40
     * to 0x200 and 0x800 are the other slots.
     */
    public long dirtyFlags;
    public final TextView titleView3;
    /**
     * ongoingSwitch mirrors dismissedNotify, secondSwitch mirrors actionDelay and thirdSwitch
     * mirrors includeOngoing, in both directions.
     */
    public final Switch ongoingSwitch;
    public final TextView subtitleView2;
    public final Switch secondSwitch;
    public final LinearLayout rowLayout2;
    public final TextView infoView;
    public final Switch thirdSwitch;
    public final TextView dismissView;

    public OngoingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(12, root, bindingComponent);
        this.firstSwitchListener = new FirstSwitchListener();
        this.secondSwitchListener = new SecondSwitchListener();
        this.thirdSwitchListener = new ThirdSwitchListener();
        // Starts with all bits set, and invalidateAll at the end of the constructor replaces that
        // with the full-rebind bit.
        this.dirtyFlags = -1L;
        // Looks up nine bound views: index 0 is the root LinearLayout, and 1 to 8 are assigned to
        // the fields below in index order.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.titleView3 = (TextView) bindings[1];
        this.titleView3.setTag(null);
        this.ongoingSwitch = (Switch) bindings[2];
        this.ongoingSwitch.setTag(null);
        this.subtitleView2 = (TextView) bindings[3];
        this.subtitleView2.setTag(null);
        this.secondSwitch = (Switch) bindings[4];
        this.secondSwitch.setTag(null);
        this.rowLayout2 = (LinearLayout) bindings[5];
        this.rowLayout2.setTag(null);
        this.infoView = (TextView) bindings[6];
        this.infoView.setTag(null);
        this.thirdSwitch = (Switch) bindings[7];
        this.thirdSwitch.setTag(null);
        this.dismissView = (TextView) bindings[8];
        this.dismissView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last so the first pass sees the full-rebind bit, with all views and listeners
        // already assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x10000 is set, and every mask tested in executeBindings includes it, so every
            // view is refreshed.
            this.dirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than 294 only store the value in an inherited field, with no registration and
        // no dirty bit, so on their own they never cause a rebind. Unknown ids return false.
        if (106 == variableId) {
            contentModel = (PollingPage) value;
        } else if (371 == variableId) {
            item = (ContentBinder) value;
        } else if (289 == variableId) {
            titleView = (RuleEditPage) value;
        } else if (22 == variableId) {
            iconView = (AppConditionPage) value;
        } else if (352 == variableId) {
            rowLayout = (TimeRangePage) value;
        } else if (339 == variableId) {
            barrier = (RuleListPage) value;
        } else if (162 == variableId) {
            captionView = (TransitionPage) value;
        } else if (294 == variableId) {
            DismissEffect dismissEffect = (DismissEffect) value;
            // Slot 10 sends later property changes of the effect to onChangeExtraData.
            updateRegistration(10, dismissEffect);
            extraData = dismissEffect;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            // Tells observers of this binding that variable 294 changed, before the rebind is
            // requested.
            notifyPropertyChanged(294);
            requestRebind();
        } else {
            if (345 != variableId) {
                return false;
            }
            subtitleView = (TextConditionPage) value;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type used for that slot and only sets a dirty bit,
        // returning true when it did.
        switch (localFieldId) {
            case 0:
                return onChangeContentModel((PollingPage) object, fieldId);
            case 1:
                return onChangeContentModelDismissedNotify((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePresenter((ContentBinder) object, fieldId);
            case 3:
                return onChangeContentModelIncludeOngoing((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeTitleView((RuleEditPage) object, fieldId);
            case 5:
                return onChangeContentModelActionDelay((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeIconView((AppConditionPage) object, fieldId);
            case 7:
                return onChangeRowLayout((TimeRangePage) object, fieldId);
            case 8:
                return onChangeBarrier((RuleListPage) object, fieldId);
            case 9:
                return onChangeCaptionView((TransitionPage) object, fieldId);
            case 10:
                return onChangeExtraData((DismissEffect) object, fieldId);
            case 11:
                return onChangeSubtitleView((TextConditionPage) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bits 0x1, 0x4, 0x10, 0x40 to 0x200 and 0x800 are set here and in the similar handlers below.
     * They appear in none of the masks executeBindings tests, so they only keep hasPendingBindings
     * true until the next pass.
     */
    private boolean onChangeContentModel(PollingPage contentModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Fires when the dismissedNotify boolean changes, and bit 0x2 makes executeBindings reread it
     * and recheck ongoingSwitch.
     */
    private boolean onChangeContentModelDismissedNotify(ObservableBoolean contentModelDismissedNotify, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePresenter(ContentBinder presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 0x8 drives both thirdSwitch's checked state and dismissView's visibility.
     */
    private boolean onChangeContentModelIncludeOngoing(ObservableBoolean contentModelIncludeOngoing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTitleView(RuleEditPage titleView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 0x20 makes executeBindings reread actionDelay and recheck secondSwitch.
     */
    private boolean onChangeContentModelActionDelay(ObservableBoolean contentModelActionDelay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeIconView(AppConditionPage iconView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeRowLayout(TimeRangePage rowLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeBarrier(RuleListPage barrier, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeCaptionView(TransitionPage captionView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    // Maps property ids of the dismiss effect onto the dirty bits of the views they drive.
    private boolean onChangeExtraData(DismissEffect extraData, int i) {
        // Example: a change of property 209 sets 0x1000, which matches mask 0x11400 and reattaches
        // soundOption to titleView3. Properties 85, 131 and 72 reuse the boolean bits 0x2, 0x8 and
        // 0x20.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (i == 209) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (i == 85) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 204) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (i == 72) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 221) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (i == 131) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i != 218) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
    }

    private boolean onChangeSubtitleView(TextConditionPage subtitleView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long savedFlags;
        InfoClickListener soundListener;
        boolean dismissedNotifyVal;
        DelayOptionListener tooltipListener;
        boolean includeOngoingVal;
        boolean actionDelayVal;
        MenuClickListener notifyListener;
        InfoClickListener ongoingListener;
        synchronized (this) {
            savedFlags = this.dirtyFlags;
            // Clearing the flags under the lock keeps any bit set during this pass for the next
            // one.
            this.dirtyFlags = 0L;
        }
        DismissEffect dismissConfig = (DismissEffect) this.extraData;
        // 0x10408 matches a full rebind, a new effect or an includeOngoing change.
        long includeOngoingFlags = savedFlags & 0x10408L;
        if (includeOngoingFlags != 0L) {
            // Records which SDK branch applies: bit 0x40000 on API 26 and above, otherwise
            // 0x20000.
            savedFlags |= BuildUtil.isSdkAtLeast(26) ? 262144L : 131072L;
        }
        // 0x1f42a is the union of every bit read below. When none of them is set, the else branch
        // gives every value null or false.
        if ((0x1f42aL & savedFlags) != 0L) {
            // Example: a property 209 change gives savedFlags 0x1000, and 0x1000 & 0x11400 is
            // non-zero, so soundOption is read. The other listener masks miss, so those locals
            // become null, but they are not applied either.
            soundListener = (savedFlags & 0x11400L) != 0L && dismissConfig != null ? dismissConfig.soundOption : null;
            if ((savedFlags & 0x10402L) != 0L) {
                ObservableBoolean dismissedNotify;
                if (dismissConfig != null) {
                    dismissedNotify = dismissConfig.dismissedNotify;
                } else {
                    dismissedNotify = null;
                }
                // Re-registering slot 1 follows a replaced effect to its new boolean and drops the
                // old one, and passing null clears the slot.
                updateRegistration(1, dismissedNotify);
                if (dismissedNotify != null) {
                    dismissedNotifyVal = dismissedNotify.get();
                } else {
                    dismissedNotifyVal = false;
                }
            } else {
                dismissedNotifyVal = false;
            }
            // delayOption is read under mask 0x18400 and later becomes dismissView's click
            // listener.
            tooltipListener = (savedFlags & 0x18400L) != 0L && dismissConfig != null ? dismissConfig.delayOption : null;
            if ((savedFlags & 0x10408L) != 0L) {
                ObservableBoolean includeOngoing;
                if (dismissConfig != null) {
                    includeOngoing = dismissConfig.includeOngoing;
                } else {
                    includeOngoing = null;
                }
                updateRegistration(3, includeOngoing);
                if (includeOngoing != null) {
                    includeOngoingVal = includeOngoing.get();
                } else {
                    includeOngoingVal = false;
                }
            } else {
                includeOngoingVal = false;
            }
            if ((savedFlags & 0x10420L) != 0L) {
                ObservableBoolean actionDelay;
                if (dismissConfig != null) {
                    actionDelay = dismissConfig.actionDelay;
                } else {
                    actionDelay = null;
                }
                updateRegistration(5, actionDelay);
                if (actionDelay != null) {
                    actionDelayVal = actionDelay.get();
                } else {
                    actionDelayVal = false;
                }
            } else {
                actionDelayVal = false;
            }
            notifyListener = (savedFlags & 0x14400L) != 0L && dismissConfig != null ? dismissConfig.notifyOption : null;
            // ongoingOption is read under mask 0x12400 and later becomes subtitleView2's click
            // listener.
            ongoingListener = (savedFlags & 0x12400L) != 0L && dismissConfig != null ? dismissConfig.ongoingOption : null;
        } else {
            ongoingListener = null;
            soundListener = null;
            notifyListener = null;
            tooltipListener = null;
            dismissedNotifyVal = false;
            actionDelayVal = false;
            includeOngoingVal = false;
        }
        long includeOngoingChanged = 0x10408L & savedFlags;
        // The dismiss tip is visible only on API 26 and above with includeOngoing true, and gone
        // otherwise.
        boolean showDismissTip = includeOngoingChanged != 0L ? BuildUtil.isSdkAtLeast(26) ? includeOngoingVal : false : false;
        // Each view is written only when its own mask matches, so a null computed above never
        // replaces a listener unless that listener's bit was set.
        if ((savedFlags & 0x11400L) != 0L) {
            this.titleView3.setOnClickListener(soundListener);
        }
        if ((0x10402L & savedFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.ongoingSwitch, dismissedNotifyVal);
        }
        // 0x10000 is set only on a full rebind: attach the static listeners and texts.
        if ((0x10000L & savedFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.ongoingSwitch, null, this.firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchListener);
            // rowLayout2 is shown only on API 26 and above, the same condition that gates
            // showDismissTip.
            LayoutBindings.setVisibleOrGone(this.rowLayout2, BuildUtil.isSdkAtLeast(26));
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, null, this.thirdSwitchListener);
            TextView view = this.dismissView;
            getRoot().getContext();
            // The tip text is the tooltips_ongoing_dismiss string passed through
            // SpanUtils.underlined, and it is set only on a full rebind.
            TextViewBindingAdapter.setText(view, SpanUtils.underlined(this.dismissView.getResources().getString(R.string.tooltips_ongoing_dismiss)));
        }
        if ((savedFlags & 0x12400L) != 0L) {
            this.subtitleView2.setOnClickListener(ongoingListener);
        }
        if ((savedFlags & 0x10420L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, actionDelayVal);
        }
        if ((savedFlags & 0x14400L) != 0L) {
            this.infoView.setOnClickListener(notifyListener);
        }
        if (includeOngoingChanged != 0L) {
            // Checked state and tip visibility are updated together because both depend on
            // includeOngoing.
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, includeOngoingVal);
            LayoutBindings.setVisibleOrGone(this.dismissView, showDismissTip);
        }
        if ((savedFlags & 0x18400L) != 0L) {
            this.dismissView.setOnClickListener(tooltipListener);
        }
    }

    /**
     * Inverse-binding callback for ongoingSwitch: it copies the checked state into dismissedNotify
     * of the current effect and does nothing when either of them is null.
     */
    public class FirstSwitchListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            boolean checked = ongoingSwitch.isChecked();
            DismissEffect dismiss = (DismissEffect) extraData;
            ObservableBoolean observableBoolean = (dismiss == null ? 0 : 1) != 0 ? dismiss.dismissedNotify : null;
            if ((observableBoolean == null ? 0 : 1) != 0) {
                // ObservableBoolean notifies slot 1 only when the value changes, and the resulting
                // pass writes back the checked state the switch already shows.
                observableBoolean.set(checked);
            }
        }
    }

    /**
     * Follows the same pattern for secondSwitch, writing into actionDelay, which is observed in
     * slot 5.
     */
    public class SecondSwitchListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            boolean checked = secondSwitch.isChecked();
            DismissEffect dismiss = (DismissEffect) extraData;
            ObservableBoolean observableBoolean = (dismiss == null ? 0 : 1) != 0 ? dismiss.actionDelay : null;
            if ((observableBoolean == null ? 0 : 1) != 0) {
                observableBoolean.set(checked);
            }
        }
    }

    /**
     * Follows the same pattern for thirdSwitch, writing into includeOngoing in slot 3, whose
     * change also updates the dismiss tip's visibility.
     */
    public class ThirdSwitchListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            boolean checked = thirdSwitch.isChecked();
            DismissEffect dismiss = (DismissEffect) extraData;
            ObservableBoolean observableBoolean = (dismiss == null ? 0 : 1) != 0 ? dismiss.includeOngoing : null;
            if ((observableBoolean == null ? 0 : 1) != 0) {
                observableBoolean.set(checked);
            }
        }
    }
}
