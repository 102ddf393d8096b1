/*
 * Binds a settings screen (a switch, a filtered-count button and a privacy link) to a
 * HomeActivityDelegate model. The model's cache ObservableBoolean drives the switch in both
 * directions. Its changeRegistry ObservableInt supplies a count that labels the button and shows
 * or hides it. Two reusable click listeners carry the current model into their onClick handlers.
 * Field changes in slots 0 to 2, and setVariable, set dirty bits; executeBindings clears them
 * under the lock and touches only the views whose bits are set. DismissMlClickListener posts
 * events to shared subjects and switches the main tab, while UploadPrivacyClickListener shows a
 * dialog.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.databinding.LayoutBinding;
import app.events.SubjectRegistry;
import app.flow.BooleanObserverHost;
import app.launcher.actions.BaseActivity;
import app.notification5.Rule;
import app.util.NullChecks;
import app.widget.BlurDialogBuilder;
import ui.activity.HomeActivityDelegate;

public final class SettingsMlBinding extends LayoutBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Untagged views are resolved through this table into mapped indices 4 to 7.
        VIEW_IDS.put(R.id.container, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.body, 6);
        VIEW_IDS.put(R.id.description_long, 7);
    }

    public final SwitchCompat mlSwitch;
    /**
     * Created on the first bind that has a model and reused after that; only its state field is
     * replaced.
     */
    public UploadPrivacyClickListener uploadListener;
    /**
     * Bits: 1 model, 2 cache, 4 changeRegistry, 8 full refresh. invalidateAll in the constructor
     * replaces the initial all-ones value.
     */
    public long dirtyFlags = -1L;
    public DismissMlClickListener dismissListener;
    // Writes the switch state back into the view model (two-way binding)
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean b = mlSwitch.isChecked();
            HomeActivityDelegate state = (HomeActivityDelegate) SettingsMlBinding.this.model;
            if (state != null) {
                // The switch state is written only when a model and its cache are both present.
                ObservableBoolean cache = state.cache;
                if (cache != null) {
                    cache.set(b);
                }
            }
        }
    };

    public SettingsMlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SettingsMlBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The superclass receives the views at indices 2 to 7. Index 0 is the ScrollView root and
        // index 1 is the switch.
        super(bindingComponent, root, (TextView) mapBindings[6], (TextView) mapBindings[3], (ConstraintLayout) mapBindings[4],
                (TextView) mapBindings[7], (TextView) mapBindings[2], (TextView) mapBindings[5]);
        ((TextView) secondaryView).setTag(null);
        ((TextView) extraView).setTag(null);
        ((ScrollView) mapBindings[0]).setTag(null);
        mlSwitch = (SwitchCompat) mapBindings[1];
        mlSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int changeType) {
        boolean proxiedStateChange = false;
        // Slot 2 is changeRegistry (bit 4), slot 1 is cache (bit 2) and slot 0 is the model (bit
        // 1). Only changeType 0 is handled.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    return false;
                }
                ObservableInt fieldListener = (ObservableInt) obj;
                if (changeType == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        proxiedStateChange = true;
                    }
                }
                return proxiedStateChange;
            }
            BooleanObserverHost fieldListener = (BooleanObserverHost) obj;
            if (changeType == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    proxiedStateChange = true;
                }
            }
            return proxiedStateChange;
        }
        HomeActivityDelegate fieldListener = (HomeActivityDelegate) obj;
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                proxiedStateChange = true;
            }
        }
        return proxiedStateChange;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variablePresent = false;
        if (175 == variableId) {
            HomeActivityDelegate delegate = (HomeActivityDelegate) variable;
            // The new model is registered in slot 0 so its own field changes arrive through
            // onFieldChange.
            updateRegistration(0, delegate);
            this.model = delegate;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(175);
            requestRebind();
            variablePresent = true;
        }
        return variablePresent;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeActivityDelegate state = (HomeActivityDelegate) this.model;
        boolean uploadPmlButtonVisible = true;
        String pmlFilteredStr = null;
        UploadPrivacyClickListener uploadPrivacyClickListener;
        DismissMlClickListener preListener;
        boolean mlSwitchChecked;
        if ((0xfL & dirtyFlags) != 0L) {
            // The listeners are refreshed on a model change or a full refresh. With a null model
            // both become null, which removes the click handlers below.
            if ((dirtyFlags & 0x9L) != 0L && state != null) {
                uploadPrivacyClickListener = uploadListener;
                if (uploadPrivacyClickListener == null) {
                    uploadPrivacyClickListener = new UploadPrivacyClickListener();
                    uploadListener = uploadPrivacyClickListener;
                }
                // The same listener object stays on the view across rebinds; only the model it
                // points at changes.
                uploadPrivacyClickListener.state = state;
                preListener = dismissListener;
                if (preListener == null) {
                    preListener = new DismissMlClickListener();
                    dismissListener = preListener;
                }
                preListener.state = state;
            } else {
                uploadPrivacyClickListener = null;
                preListener = null;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                ObservableBoolean cache;
                if (state != null) {
                    cache = state.cache;
                } else {
                    cache = null;
                }
                // Slot 1 follows the current model's cache, so after the model changes, the old
                // cache no longer updates the switch.
                updateRegistration(1, cache);
                if (cache != null) {
                    mlSwitchChecked = cache.get();
                } else {
                    mlSwitchChecked = false;
                }
            } else {
                mlSwitchChecked = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableInt changeRegistry;
                if (state != null) {
                    changeRegistry = state.changeRegistry;
                } else {
                    changeRegistry = null;
                }
                updateRegistration(2, changeRegistry);
                int pmlFilteredCount;
                if (changeRegistry != null) {
                    pmlFilteredCount = changeRegistry.get();
                } else {
                    pmlFilteredCount = 0;
                }
                // The count is passed as the format argument of btn_ml_filtered. For example, a
                // count of 3 is formatted into the label.
                pmlFilteredStr = ((TextView) extraView).getResources().getString(R.string.btn_ml_filtered, Integer.valueOf(pmlFilteredCount));
                // A count of 0 or less hides the button. A missing registry counts as 0, so it
                // hides the button too.
                if (pmlFilteredCount <= 0) {
                    uploadPmlButtonVisible = false;
                }
            } else {
                uploadPmlButtonVisible = false;
            }
        } else {
            uploadPrivacyClickListener = null;
            preListener = null;
            mlSwitchChecked = false;
            uploadPmlButtonVisible = false;
        }
        // Mask 0x9 matches the condition used to compute the listeners above, so they are applied
        // only when they were recomputed.
        if ((0x9L & dirtyFlags) != 0L) {
            ((TextView) secondaryView).setOnClickListener(uploadPrivacyClickListener);
            ((TextView) extraView).setOnClickListener(preListener);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            // Visibility and label are updated together on a model change, a count change or a
            // full refresh (mask 0xd).
            LayoutBindings.setVisible((TextView) extraView, uploadPmlButtonVisible);
            TextViewBindingAdapter.setText((TextView) extraView, pmlFilteredStr);
        }
        if ((0xbL & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(mlSwitch, mlSwitchChecked);
        }
        // The two-way listener is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(mlSwitch, null, checkedListener);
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
            // Bit 0x8 alone matches every mask in executeBindings, so the first bind fills all
            // views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static final class DismissMlClickListener implements View.OnClickListener {
        public HomeActivityDelegate state;

        @Override
        public final void onClick(View v) {
            HomeActivityDelegate state = this.state;
            // getClass() throws NullPointerException when no model was set, before any event is
            // posted.
            state.getClass();
            NullChecks.checkNotNullParameter("v", v);
            Boolean lastOnlyNight = BaseActivity.lastOnlyNight;
            // Three things happen in order: a FilterChangeEvent is posted on the default subject,
            // then a selection of the dismissByMachineLearning rule with true is posted on the
            // subject for key 299, then a page event for the timeline menu item is posted.
            SubjectRegistry.getDefault().subject.onNext(new BaseActivity.FilterChangeEvent());
            Rule preference = Rule.dismissByMachineLearning;
            NullChecks.checkNotNullExpressionValue("dismissByMachineLearning", preference);
            SubjectRegistry.getForKey(299).subject.onNext(new NotificationFilterViewModel.Selection(preference, true));
            MainTabsPage.postPageEvent(R.id.menu_timeline);
        }
    }

    public static final class UploadPrivacyClickListener implements View.OnClickListener {
        public HomeActivityDelegate state;

        @Override
        public final void onClick(View v) {
            HomeActivityDelegate dataBinder = this.state;
            // getClass() throws NullPointerException when no model was set, before the dialog is
            // built.
            dataBinder.getClass();
            NullChecks.checkNotNullParameter("v", v);
            Context fieldReflector = v.getContext();
            NullChecks.checkNotNullExpressionValue("v.context", fieldReflector);
            // The dialog is built on the clicked view's context. The OK button has no listener, so
            // it only closes the dialog.
            AlertDialog.Builder fieldSetter = new BlurDialogBuilder(fieldReflector);
            fieldSetter.setTitle(R.string.btn_upload_ml_privacy);
            fieldSetter.setMessage(R.string.message_upload_ml_privacy);
            fieldSetter.setPositiveButton(android.R.string.ok, null);
            fieldSetter.show();
        }
    }

}
