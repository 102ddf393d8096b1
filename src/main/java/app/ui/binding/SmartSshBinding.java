/*
 * Binds a settings row to a SmartSshScreen and a ContentBinder. A switch mirrors the screen's
 * stateRows flag, and three texts are given popup item lists and selectors from the screen. A
 * fourth text opens an app picker, and all four show labels built from the screen's FilterConfig
 * and passed through SpanUtils.underlined. Setters and observed objects mark bits in dirtyFlags;
 * executeBindings clears them and updates only the views whose masks match. User toggles flow back
 * through switchListener into stateRows, and its change notification re-enters onFieldChange to
 * refresh the popups, the click handler and the labels' alpha.
 */
package app.ui.binding;

import android.app.ActivityOptions;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutBinding;

import com.mirotra.app_picker.AppPickerActivity;
import com.mirotra.nq.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Arrays;
import java.util.List;

import app.animation.Tween;
import app.animation.Interpolation;
import app.binding.LayoutBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.flow.ErrorConsumer;
import app.stats.FactoryCache;
import app.lifecycle.LifecycleEvent;
import app.model.ContentBinder;
import app.notification5.FilterConfig;
import app.notify2.SpanUtils;
import com.uber.autodispose.MaybeSubscribeProxy;
import app.screens.SmartSshScreen;
import app.stats.StateList;
import app.ui.ActionConsumer;
import popup.PopupMenuHelper;

public final class SmartSshBinding extends LayoutBinding {
    /**
     * Maps four view ids to slots 6 to 9 of the array that mapBindings fills; slots 0 to 5 come
     * from tagged views.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public AppPickerClickListener clickListener;
    /**
     * Inverse binding for the switch: it reads the checked state and writes it into
     * screen.stateRows, skipping the write when the screen or the rows are null.
     * ObservableBoolean.set only notifies on a real change, so the rebind it triggers settles
     * after one round.
     */
    public androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean value = ((SwitchCompat) SmartSshBinding.this.secondaryView).isChecked();
            SmartSshScreen screen = (SmartSshScreen) SmartSshBinding.this.data;
            if (screen != null) {
                androidx.databinding.ObservableBoolean rows = screen.stateRows;
                if (rows != null) {
                    rows.set(value);
                }
            }
        }
    };
    /**
     * Stored dirty bits are as follows. 0x1 means stateRows flipped. 0x2 means the alpha states or
     * ContentBinder field 17 changed. 0x4 means the screen was replaced or changed, and 0x8 the
     * same for the ContentBinder. 0x10 is screen field 176 and 0x20 is a full invalidate. 0x40 and
     * 0x80 are never stored here; executeBindings adds them to its local copy to record whether
     * the switch is off or on.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public SmartSshScreen data;
    public ContentBinder label;
    public final TextView screenStateText;
    public final TextView coolingDurationText;
    public final TextView repeatText;
    public final TextView actionText;

    static {
        // Slots 6 to 9 go to the super constructor, together with the switch at index 1.
        viewIndexMap.put(R.id.title, 6);
        viewIndexMap.put(R.id.description, 7);
        viewIndexMap.put(R.id.options_if, 8);
        viewIndexMap.put(R.id.action_header, 9);
    }

    public SmartSshBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings fills ten slots: index 0 is the root layout, 1 the switch, 2 to 5 the four
        // texts, and 6 to 9 come from viewIndexMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIndexMap));
    }

    private SmartSshBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, 4, (TextView) views[9], (SwitchCompat) views[1], (TextView) views[7],
                (FlexboxLayout) views[8], (TextView) views[6]);
        ((SwitchCompat) this.secondaryView).setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.screenStateText = (TextView) views[2];
        this.screenStateText.setTag(null);
        this.coolingDurationText = (TextView) views[3];
        this.coolingDurationText.setTag(null);
        this.repeatText = (TextView) views[4];
        this.repeatText.setTag(null);
        this.actionText = (TextView) views[5];
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableBoolean observableFlag = (androidx.databinding.ObservableBoolean) object;
                switch (fieldId) {
                    // Each recognised id marks its bit and returns true to request a rebind; any
                    // other id falls through to false.
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 1L;
                            return true;
                        }
                    }
                }
                break;
            }
            case 1: {
                FactoryCache stateList = (FactoryCache) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                            return true;
                        }
                    }
                }
                break;
            }
            case 2: {
                SmartSshScreen screen = (SmartSshScreen) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            return true;
                        }
                    }
                    case 176: {
                        synchronized (this) {
                            this.dirtyFlags |= 16L;
                            return true;
                        }
                    }
                }
                break;
            }
            case 3: {
                ContentBinder contentBinder = (ContentBinder) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            return true;
                        }
                    }
                    // Field 17 shares bit 0x2 with the alpha states. It therefore refetches
                    // stateRows and recomputes alpha without touching the popups or the labels.
                    case 17: {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                            return true;
                        }
                    }
                }
                break;
            }
            default: {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean validVariable = true;
        if (321 == variableId) {
            SmartSshScreen viewModel = (SmartSshScreen) value;
            // Slot 2 moves observation to the new screen, so its own field changes arrive as
            // localFieldId 2.
            this.updateRegistration(2, viewModel);
            this.data = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(321);
            this.requestRebind();
        } else if (371 == variableId) {
            ContentBinder state = (ContentBinder) value;
            // Slot 3 does the same for the ContentBinder, whose changes arrive as localFieldId 3.
            this.updateRegistration(3, state);
            this.label = state;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else {
            validVariable = false;
        }
        return validVariable;
    }

    @Override
    public final void executeBindings() {
        long dirtyState;
        // The flags are read and cleared under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyState = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmartSshScreen screen = (SmartSshScreen) this.data;
        ContentBinder content = (ContentBinder) this.label;
        PopupMenuHelper.ItemSelectListener countSelector;
        androidx.databinding.ObservableBoolean stateRows;
        boolean keepStateEnabled;
        CharSequence coolingDurationLabel;
        List<PopupMenuHelper.PopupMenuItem> countItems;
        PopupMenuHelper.ItemSelectListener screenStateSelector;
        List<PopupMenuHelper.PopupMenuItem> screenStateItems;
        PopupMenuHelper.ItemSelectListener intervalSelector;
        CharSequence repeatLabel;
        CharSequence screenStateLabel;
        CharSequence appsLabel;
        List<PopupMenuHelper.PopupMenuItem> intervalItems;
        // 0x3f covers every stored bit, so this branch runs on any pass that has work.
        if ((0x3fL & dirtyState) != 0L) {
            // Mask 0x25 covers the screen, a stateRows flip or a full invalidate. The popup lists
            // and selectors are refetched on a flip too, because the popup calls below are
            // reapplied with the new enabled flag.
            long screenDirty = dirtyState & 0x25L;
            if (screenDirty != 0L && screen != null) {
                intervalSelector = screen.intervalSelector;
                countItems = screen.countItems;
                intervalItems = screen.intervalItems;
                screenStateSelector = screen.screenStateSelector;
                screenStateItems = screen.screenStateItems;
                countSelector = screen.countSelector;
            } else {
                intervalSelector = null;
                countItems = null;
                intervalItems = null;
                screenStateSelector = null;
                screenStateItems = null;
                countSelector = null;
            }
            if ((dirtyState & 0x2fL) != 0L) {
                if (screen != null) {
                    stateRows = screen.stateRows;
                } else {
                    stateRows = null;
                }
                // stateRows is observed in slot 0, so a flip arrives as localFieldId 0 and sets
                // 0x1. Passing null when there is no screen stops observing.
                this.updateRegistration(0, stateRows);
                if (screenDirty != 0L) {
                    if (stateRows != null) {
                        // Example: if the screen is present and stateRows holds true,
                        // keepStateEnabled is true and the local 0x80 bit is set. If it holds
                        // false or is missing, 0x40 is set instead.
                        keepStateEnabled = stateRows.get();
                    } else {
                        keepStateEnabled = false;
                    }
                    if (screenDirty != 0L) {
                        if (keepStateEnabled) {
                            dirtyState |= 0x80L;
                        } else {
                            dirtyState |= 0x40L;
                        }
                    }
                } else {
                    keepStateEnabled = false;
                }
            } else {
                stateRows = null;
                keepStateEnabled = false;
            }
            // The labels depend on mask 0x34: the screen, its field 176 or a full invalidate. A
            // stateRows flip does not rebuild them.
            if ((dirtyState & 0x34L) != 0L) {
                FilterConfig config;
                if (screen != null) {
                    config = screen.config;
                } else {
                    config = null;
                }
                long coolingDuration;
                int screenState;
                int notificationCount;
                // Without a config, the count, screen state and duration all default to 0, so the
                // texts are still built from those zeros.
                if (config != null) {
                    coolingDuration = config.coolingDuration;
                    screenState = config.screenState;
                    notificationCount = config.notificationCount;
                } else {
                    notificationCount = 0;
                    screenState = 0;
                    coolingDuration = 0L;
                }
                String appsDescription = screen != null ? screen.getNotificationHistoryDescription(config) : null;
                String coolingDurationValue;
                CharSequence screenStateValue;
                if (screen != null) {
                    coolingDurationValue = screen.formatTimeLimit(coolingDuration);
                    screenStateValue = screen.getPhoneStateLabel(screenState);
                } else {
                    coolingDurationValue = null;
                    screenStateValue = null;
                }
                // Example: a notificationCount of 3 is boxed and formatted into the
                // smart_ssh_repeat_notifications string. The four strings then pass through
                // SpanUtils.underlined.
                String repeatValue = this.repeatText.getResources()
                        .getString(R.string.smart_ssh_repeat_notifications, Integer.valueOf(notificationCount));
                getRoot().getContext();
                appsLabel = SpanUtils.underlined(appsDescription);
                getRoot().getContext();
                coolingDurationLabel = SpanUtils.underlined(coolingDurationValue);
                getRoot().getContext();
                screenStateLabel = SpanUtils.underlined(screenStateValue);
                getRoot().getContext();
                repeatLabel = SpanUtils.underlined(repeatValue);
            } else {
                repeatLabel = null;
                appsLabel = null;
                coolingDurationLabel = null;
                screenStateLabel = null;
            }
        } else {
            repeatLabel = null;
            appsLabel = null;
            coolingDurationLabel = null;
            screenStateLabel = null;
            countSelector = null;
            stateRows = null;
            intervalItems = null;
            intervalSelector = null;
            countItems = null;
            screenStateItems = null;
            screenStateSelector = null;
            keepStateEnabled = false;
        }
        long contentDirty = 0x2fL & dirtyState;
        float alpha;
        float horizontalMargin;
        if (contentDirty != 0L) {
            FactoryCache alphaStates;
            int stateIndex;
            // With no ContentBinder the alpha states are null and alpha stays 0, so on this pass
            // all four texts get alpha 0.
            if (content != null) {
                alphaStates = content.alphaStates;
                stateIndex = content.stateIndex(stateRows);
            } else {
                alphaStates = null;
                stateIndex = 0;
            }
            // Slot 1 observes the current ContentBinder's alpha state list; any change it reports
            // sets 0x2.
            this.updateRegistration(1, alphaStates);
            Interpolation alphaValue;
            if (alphaStates != null) {
                // The index is computed from stateRows, and since 0x1 is in contentDirty, a switch
                // flip recomputes the alpha.
                alphaValue = (Tween) alphaStates.get(stateIndex);
            } else {
                alphaValue = null;
            }
            if (alphaValue != null) {
                alpha = alphaValue.interpolate(0.6);
            } else {
                alpha = 0.0F;
            }
            if ((dirtyState & 0x28L) != 0L) {
                // Example: if dpToPx(8) returns 24 and the dimension is 16px, the margin is 40px.
                // A null ContentBinder leaves just the dimension.
                horizontalMargin = (content != null ? content.dpToPx(8.0F) : 0.0F)
                        + this.rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin);
            } else {
                horizontalMargin = 0.0F;
            }
        } else {
            alpha = 0.0F;
            horizontalMargin = 0.0F;
        }
        AppPickerClickListener listener;
        // The click listener is created once and cached in clickListener, then pointed at the
        // current screen on each pass where the switch is on.
        if ((dirtyState & 0x80L) != 0L && screen != null) {
            listener = this.clickListener;
            if (listener == null) {
                listener = new AppPickerClickListener();
                this.clickListener = listener;
            }
            listener.item = screen;
        } else {
            listener = null;
        }
        long switchDirty = dirtyState & 0x25L;
        // the app picker is only clickable while the switch is on
        if (switchDirty == 0L || !keepStateEnabled) {
            listener = null;
        }
        // The switch state, the three popup setups and the action click handler are all driven by
        // keepStateEnabled, and they are refreshed together whenever 0x25 is set.
        if (switchDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked((SwitchCompat) this.secondaryView, keepStateEnabled);
            PopupMenuHelper.showPopupMenu(this.screenStateText, keepStateEnabled, screenStateItems, null, null,
                    screenStateSelector);
            PopupMenuHelper.showPopupMenu(this.coolingDurationText, keepStateEnabled, intervalItems, null, null,
                    intervalSelector);
            PopupMenuHelper.showPopupMenu(this.repeatText, keepStateEnabled, countItems, null, null, countSelector);
            this.actionText.setOnClickListener(listener);
        }
        if ((0x20L & dirtyState) != 0L) {
            // The inverse listener is attached only on a full invalidate. It reads data when
            // called, so it needs no reattaching when the screen changes.
            CompoundButtonBindingAdapter.setListeners((SwitchCompat) this.secondaryView, null, this.switchListener);
        }
        if ((dirtyState & 0x28L) != 0L) {
            // The same computed value is passed for two margin arguments; the null arguments are
            // left to setMarginsAndSize.
            LayoutBindings.setMarginsAndSize(this.rootLayout, null, null, horizontalMargin, horizontalMargin, null,
                    null);
        }
        if ((dirtyState & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.screenStateText, screenStateLabel);
            TextViewBindingAdapter.setText(this.coolingDurationText, coolingDurationLabel);
            TextViewBindingAdapter.setText(this.repeatText, repeatLabel);
            TextViewBindingAdapter.setText(this.actionText, appsLabel);
        }
        // View.setAlpha needs API 11, hence the build check.
        if (contentDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.screenStateText.setAlpha(alpha);
            this.coolingDurationText.setAlpha(alpha);
            this.repeatText.setAlpha(alpha);
            this.actionText.setAlpha(alpha);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every mask, so a full invalidate rebuilds every view and attaches
            // the switch listener.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * Opens the app picker for the screen it was last bound to. The item and its config must be
     * non-null at click time, because both are dereferenced.
     */
    public static final class AppPickerClickListener implements View.OnClickListener {
        public SmartSshScreen item;

        @Override
        public final void onClick(View v) {
            SmartSshScreen proxy = this.item;
            // The scene transition starts from the clicked view's parent and uses the shared
            // element name "search".
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                    proxy.context,
                    (View) v.getParent(),
                    "search"
            );
            // The picker receives the config's apps as a list. The result is wrapped so the
            // subscription is disposed once the screen's lifecycle reaches Destroy.
            MaybeSubscribeProxy consumer = (MaybeSubscribeProxy)
                    AppPickerActivity.startPicker(
                            proxy.context,
                            Arrays.asList(proxy.config.apps),
                            options.toBundle()
                    ).as(proxy.untilEvent(LifecycleEvent.Destroy));

            // Results go to an ActionConsumer tied to the screen, and errors go to an
            // ErrorConsumer.
            consumer.subscribe(
                    new ActionConsumer(17, proxy), new ErrorConsumer(29)
            );
        }
    }
}
