/*
 * Binds a switch row from a RegexRuleScreen.UnavailableItem. The switch's checked state follows
 * model.presenter and flows back to it through checkedListener. When model.enabled is true, the
 * row shows model.message, uses model.clickAction and keeps full alpha. When it is false, the
 * switch is disabled, the texts drop to alpha 0.6, the subtitle wraps model.message in a string
 * resource and a row click goes to unavailableClickListener. Bits 0x1 (presenter changed), 0x2
 * (model replaced) and 0x4 (full invalidate) start a pass. The bits from 0x8 up mark which branch
 * values are read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.SettingsClickListener;
import app.screens.RegexRuleScreen;
import com.mirotra.nq.R;

public final class SwitchItemBinding extends SwitchTextBinding {

    // writes the switch state back to the model's presenter
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // This runs when the user toggles the switch. With no model or no presenter the new
            // state is dropped, and the model is left as it was.
            boolean isSwitchViewChecked = switchView.isChecked();
            RegexRuleScreen.UnavailableItem model = mModel;
            if (model != null) {
                ObservableBoolean modelPresenter = model.presenter;
                if (modelPresenter != null) {
                    modelPresenter.set(isSwitchViewChecked);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are reserved: root 0, the two TextViews at 1 and 2, and the switch at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.switchView.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (279 == variableId) {
            setModel((RegexRuleScreen.UnavailableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(RegexRuleScreen.UnavailableItem model) {
        // The model itself is not registered. Only its presenter is observed, through slot 0 in
        // executeBindings.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(279);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RegexRuleScreen.UnavailableItem model = this.mModel;
        boolean modelEnabled;
        CharSequence modelMessage;
        boolean switchViewChecked;
        float textAlpha;
        // Mask 0x7 covers a presenter change, a replaced model and a full invalidate.
        if ((dirtyFlags & 0x7L) != 0L) {
            // Mask 0x6 rereads enabled and title only when the model was replaced or everything
            // was invalidated. A presenter-only change skips this part.
            long modelFlags = dirtyFlags & 0x6L;
            if (modelFlags != 0L) {
                if (model != null) {
                    modelEnabled = model.enabled;
                    modelMessage = model.title;
                } else {
                    modelMessage = null;
                    modelEnabled = false;
                }
                // mark the values that are only read in the enabled or in the disabled state
                if (modelEnabled) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
                // For example, enabled true gives alpha 1.0 and enabled false gives 0.6.
                textAlpha = modelEnabled ? 1.0F : 0.6F;
            } else {
                modelMessage = null;
                modelEnabled = false;
                textAlpha = 0.0F;
            }
            ObservableBoolean modelPresenter;
            if (model != null) {
                modelPresenter = model.presenter;
            } else {
                modelPresenter = null;
            }
            // Slot 0 is re-pointed to the current presenter each pass. A null model or presenter
            // leaves the switch unchecked.
            updateRegistration(0, modelPresenter);
            switchViewChecked = modelPresenter != null ? modelPresenter.get() : false;
        } else {
            modelMessage = null;
            switchViewChecked = false;
            textAlpha = 0.0F;
            modelEnabled = false;
        }

        // The click action is read only when the enabled branch set bit 0x100.
        SettingsClickListener modelClickAction = (dirtyFlags & 0x100L) != 0L && model != null ? model.clickAction : null;
        CharSequence modelSummary;
        String unavailableSummary;
        // Mask 0x60 is set on either branch (0x20 when disabled, 0x40 when enabled), so the
        // message is read in both cases. Only the disabled branch formats it into the wrapper
        // string.
        if ((dirtyFlags & 0x60L) != 0L) {
            if (model != null) {
                modelSummary = model.message;
            } else {
                modelSummary = null;
            }
            unavailableSummary = (dirtyFlags & 0x20L) != 0L
                    ? subtitleView.getResources().getString(R.string.title_sms_pref_item_not_available_wrapper, modelSummary)
                    : null;
        } else {
            unavailableSummary = null;
            modelSummary = null;
        }
        View.OnClickListener clickListener = (dirtyFlags & 0x80L) != 0L && model != null ? model.unavailableClickListener : null;
        long bindFlags = dirtyFlags & 0x6L;
        CharSequence subtitle;
        if (bindFlags != 0L) {
            // For example, with enabled false and message "Foo", the subtitle is the wrapper
            // resource formatted with "Foo", and the row click goes to unavailableClickListener.
            // With enabled true, the subtitle is "Foo" itself and the click goes to clickAction.
            subtitle = modelEnabled ? modelSummary : unavailableSummary;
            if (modelEnabled) {
                clickListener = modelClickAction;
            }
        } else {
            // These nulls are never applied, because the view writes below use the same 0x6 mask.
            clickListener = null;
            subtitle = null;
        }

        if (bindFlags != 0L) {
            this.switchView.setEnabled(modelEnabled);
            this.mboundView0.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.titleView, modelMessage);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // setAlpha exists only from API 11 onward, so the alpha writes are guarded.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(textAlpha);
                this.subtitleView.setAlpha(textAlpha);
            }
        }
        // The checked state is pushed whenever any of the three trigger bits is set, including a
        // presenter-only change.
        if ((dirtyFlags & 0x7L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchViewChecked);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The inverse listener is installed only on a full invalidate, which happens in the
            // constructor, so the switch gets it on the first pass.
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, checkedListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in masks 0x7 and 0x6, so the first pass binds the text, click listener,
            // checked state and inverse listener together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModelPresenter((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModelPresenter(ObservableBoolean modelPresenter, int fieldId) {
        // Field id 0 from the presenter sets bit 0x1, which refreshes only the switch's checked
        // state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
