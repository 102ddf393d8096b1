/*
 * Binds the SMS settings row. A switch mirrors data.presenter in both directions, and two
 * underlined text buttons open the SMS preference dialog or the regex dialog. Values taken from
 * label set the row's margins and the buttons' alpha. Setters and field-change callbacks only OR
 * bits into dirtyFlags under the object lock and request a rebind; executeBindings later snapshots
 * and clears those bits and updates just the views whose inputs changed. The two click listeners
 * are created lazily, reused, and attached only while the switch is on, so turning it off leaves
 * both buttons inert.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import app.callback.FunctionDispatcher;
import app.clip.ClipSyncCache;
import app.clip.InstalledChecker;
import app.clip.PasteBroadcastChecker;
import app.chartdata.InfoClickListener;
import app.codec.AppUtils;
import app.flow.BooleanObserverHost;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.notification3.CaptchaNotifier;
import app.notify2.SpanUtils;
import app.screens.RegexRuleScreen;
import app.stats.FactoryCache;
import app.databinding.LayoutBinding;
import app.util.NullChecks;
import app.view.BaseActivity;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.nq.R;

public final class SmsSettingsBinding extends LayoutBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final TextView regexSetupButton;
    public final SwitchCompat firstView;
    public final TextView holder;
    /**
     * View model for the row; its presenter backs the switch, and it is handed to each click
     * listener.
     */
    public RegexRuleScreen data;
    /**
     * Source of the margin offset and of the factory cache that yields the buttons' alpha;
     * observed in slot 0.
     */
    public ContentBinder label;
    /**
     * Kept between passes and re-pointed at the current data, so a rebind does not allocate a new
     * listener.
     */
    public SmsSetupClickListener smsSetupClickListener;
    public RegexSetupClickListener regexSetupClickListener;
    /**
     * Bit 1 is label, 2 presenter, 4 the label's factory cache or its property 17, 8 data, and 16
     * a full rebind. executeBindings adds 32/64 and 128/256 locally for switch off/on. The
     * starting value -1 is replaced by 16 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * Inverse binding: when the user toggles the switch, the new checked state is written back
     * into data.presenter, and with no data or no presenter the change is dropped. The presenter's
     * own change callback then sets bit 2, and a rebind re-applies the same value.
     */
    public androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean z = ((SwitchCompat) SmsSettingsBinding.this.firstView).isChecked();
            RegexRuleScreen regexRuleScreen = (RegexRuleScreen) SmsSettingsBinding.this.data;
            boolean z2;
            if (regexRuleScreen != null) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z2) {
                return;
            }
            ObservableBoolean observableBoolean = regexRuleScreen.presenter;
            boolean z3 = false;
            if (observableBoolean != null) {
                z3 = true;
            }
            if (z3 && observableBoolean != null) {
                observableBoolean.set(z);
            }
        }
    };

    // Views without bindings, by their index in the bindings array
    static {
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.description, 5);
        viewIdMap.put(R.id.divider, 6);
    }

    public SmsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root, switch, holder, regex button, then the three views listed in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private SmsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The switch, holder and the untagged text views go to the LayoutBinding base; the count 4
        // matches the observer slots 0 to 3 that updateRegistration uses below.
        super(bindingComponent, root, 4, (SwitchCompat) objArr[1], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[2], (TextView) objArr[4]);
        this.firstView = (SwitchCompat) objArr[1];
        this.holder = (TextView) objArr[2];
        // Binding tags from the layout are cleared once each view has been captured.
        this.firstView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.regexSetupButton = (TextView) objArr[3];
        this.regexSetupButton.setTag(null);
        this.holder.setTag(null);
        // Lets this binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers follow updateRegistration: 0 label, 1 presenter, 2 the label's factory
        // cache, 3 data. A true result tells the framework a rebind is needed.
        switch (i) {
            case 0:
                return onChange((ContentBinder) obj, i2);
            case 1:
                return onChange((ObservableBoolean) obj, i2);
            case 2:
                return onChange((FactoryCache) obj, i2);
            case 3:
                return onChange((RegexRuleScreen) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole object changed and sets bit 1 (margins, alpha, registrations).
     * Property id 17 sets only bit 4, which reruns the alpha path but not the margins. Any other
     * property is ignored and returns false.
     */
    private boolean onChange(ContentBinder contentBinder, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 17) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Only a whole-value change of the switch state counts; it sets bit 2, which is in mask 26, so
     * the switch and its listeners are redone.
     */
    private boolean onChange(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Any whole-cache change sets bit 4, so the alpha is looked up again.
     */
    private boolean onChange(FactoryCache factoryCache, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 is in both mask 26 and mask 31, so the switch, the listeners and the alpha are all
     * redone.
     */
    private boolean onChange(RegexRuleScreen regexRuleScreen, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable ids 371 and 44 map to label and data; any other id returns false because it
        // does not belong to this layout.
        if (371 == i) {
            setLabel((ContentBinder) obj);
            return true;
        } else if (44 != i) {
            return false;
        } else {
            setData((RegexRuleScreen) obj);
            return true;
        }
    }

    /**
     * Re-registers slot 0 on the new object, which drops the old object's observer, then marks bit
     * 1, notifies id 371 and schedules a rebind. A null label gives no dp offset and an alpha of
     * 0.
     */
    public void setLabel(ContentBinder contentBinder) {
        updateRegistration(0, contentBinder);
        this.label = contentBinder;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    /**
     * Same pattern for data on slot 3 and bit 8. With null data the switch unchecks and both
     * buttons lose their click listeners.
     */
    public void setData(RegexRuleScreen regexRuleScreen) {
        updateRegistration(3, regexRuleScreen);
        this.data = regexRuleScreen;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        int i;
        long j;
        boolean z;
        long j2;
        float f;
        ObservableBoolean observableBoolean;
        boolean z2;
        float f2;
        RegexSetupClickListener regexSetupClickListener;
        SmsSetupClickListener smsSetupClickListener;
        SmsSetupClickListener smsSetupClickListener2 = null;
        // Snapshot and clear under the lock, so a change arriving while views are updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            long j3 = this.dirtyFlags;
            this.dirtyFlags = 0;
            i = 0;
            j = j3;
        }
        ContentBinder contentBinder = (ContentBinder) this.label;
        RegexSetupClickListener regexSetupClickListener2 = null;
        RegexRuleScreen regexRuleScreen = (RegexRuleScreen) this.data;
        float f3 = 0.0f;
        // Mask 31 covers bits 1 through 16, so any input change or a full rebind lands here. Both
        // observer registrations are refreshed so that slots 1 and 2 follow the current data and
        // label.
        if ((31 & j) != 0) {
            if ((j & 17) != 0) {
                if (contentBinder != null) {
                    f2 = contentBinder.dpToPx(8.0f);
                } else {
                    f2 = 0.0f;
                }
                // Example: if dpToPx(8.0f) returned 24 and the dimension were 16, both margins get
                // 40; with a null label only the dimension is used.
                f3 = f2 + this.rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin);
            }
            FactoryCache factoryCache = contentBinder != null ? contentBinder.defaultFactory : null;
            updateRegistration(2, factoryCache);
            ObservableBoolean observableBoolean2 = regexRuleScreen != null ? regexRuleScreen.presenter : null;
            updateRegistration(1, observableBoolean2);
            // Mask 26 is presenter, data or full rebind: the cases where the switch value must be
            // re-read.
            if ((j & 26) != 0) {
                if (observableBoolean2 != null) {
                    z2 = observableBoolean2.get();
                } else {
                    z2 = false;
                }
                // Records the switch value as extra bits, 64 and 256 when on and 32 and 128 when
                // off; these choose the listener branches below.
                if ((j & 26) != 0) {
                    if (z2) {
                        j |= 64;
                        j2 = 256;
                    } else {
                        j |= 32;
                        j2 = 128;
                    }
                    j |= j2;
                }
                observableBoolean = observableBoolean2;
                z = z2;
            } else {
                observableBoolean = observableBoolean2;
                z = false;
            }
            // The index returned for the presenter selects which cached tween supplies the alpha.
            // Without a label the index stays 0, but factoryCache is then null too, so the alpha
            // is 0.
            if (contentBinder != null) {
                i = contentBinder.registerObserver(observableBoolean);
            }
            if (factoryCache != null) {
                // A missing tween or cache leaves the alpha at 0, which makes both buttons
                // invisible while they keep their place in the layout.
                Interpolation interpolation = (Tween) factoryCache.get(i);
                if (interpolation != null) {
                    f = interpolation.blendFromOne(0.6d);
                } else {
                    f = 0.0f;
                }
            } else {
                f = 0.0f;
            }
        } else {
            f = 0.0f;
            z = false;
        }
        // A listener is prepared only when the switch is on and data exists; the cached instance
        // is reused and pointed at the current data.
        if ((j & 64) == 0 || regexRuleScreen == null) {
            smsSetupClickListener = null;
        } else {
            smsSetupClickListener = this.smsSetupClickListener;
            if (smsSetupClickListener == null) {
                smsSetupClickListener = new SmsSetupClickListener();
                this.smsSetupClickListener = smsSetupClickListener;
            }
            smsSetupClickListener.viewModel = regexRuleScreen;
        }
        if ((256 & j) == 0 || regexRuleScreen == null) {
            regexSetupClickListener = null;
        } else {
            regexSetupClickListener = this.regexSetupClickListener;
            if (regexSetupClickListener == null) {
                regexSetupClickListener = new RegexSetupClickListener();
                this.regexSetupClickListener = regexSetupClickListener;
            }
            regexSetupClickListener.viewModel = regexRuleScreen;
        }
        // When the switch is off both listeners become null, so the buttons ignore taps. If mask
        // 26 is clear these locals go unused, because the views are not touched below.
        if ((j & 26) != 0) {
            if (!z) {
                smsSetupClickListener = null;
            }
            if (z) {
                regexSetupClickListener2 = regexSetupClickListener;
            }
            regexSetupClickListener = regexSetupClickListener2;
            smsSetupClickListener2 = smsSetupClickListener;
        }
        if ((26 & j) != 0) {
            CompoundButtonBindingAdapter.setChecked((SwitchCompat) this.firstView, z);
            this.regexSetupButton.setOnClickListener(regexSetupClickListener);
            this.holder.setOnClickListener(smsSetupClickListener2);
        }
        // In this class bit 16 comes only from invalidateAll, so the inverse listener and the
        // underlined button texts are set once per full rebind.
        if ((16 & j) != 0) {
            CompoundButtonBindingAdapter.setListeners((SwitchCompat) this.firstView, null, this.switchListener);
            this.getRoot().getContext();
            TextViewBindingAdapter.setText(this.regexSetupButton, SpanUtils.underlined(this.regexSetupButton.getResources().getString(R.string.btn_regex_setup)));
            this.getRoot().getContext();
            TextViewBindingAdapter.setText(this.holder, SpanUtils.underlined(this.holder.getResources().getString(R.string.btn_sms_pref)));
        }
        // Margins depend only on label, so they are redone on bit 1 or on a full rebind.
        if ((17 & j) != 0) {
            LayoutBindings.setMarginsAndSize(this.rootLayout, null, null, f3, f3, null, null);
        }
        // Alpha is re-applied on any input change, since presenter, data and label all feed it;
        // setAlpha requires API 11.
        if ((j & 31) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.regexSetupButton.setAlpha(f);
            this.holder.setAlpha(f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the single full-rebind bit rather than ORing it in. Every
            // mask in executeBindings includes 16, so all the work follows from this one bit.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Opens the SMS preference dialog for the row's view model; executeBindings attaches it only
     * while the switch is on.
     */
    public static final class SmsSetupClickListener implements View.OnClickListener {
        public RegexRuleScreen viewModel;

        @Override
        public final void onClick(View v) {
            RegexRuleScreen regexRuleScreen = this.viewModel;
            // Dereferences viewModel, so a missing view model fails here before anything is built.
            regexRuleScreen.getClass();
            NullChecks.checkParameter("v", v);
            LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
            int defaultVariant = SmsCaptchaSetupBinding2.DEFAULT_VARIANT;
            DataBinderMapperImpl mapper = new DataBinderMapperImpl();
            // Inflates the dialog layout without a parent, since the AlertDialog takes its root as
            // the custom view.
            SmsCaptchaSetupBinding2 smsCaptchaSetupBinding22 = (SmsCaptchaSetupBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sms_captcha_setup, null, false, null);
            // Three fixed rows, each with its own observer host and click handler. The fifth
            // argument is true for the first row, a cached check for the second, and
            // PasteBroadcastChecker.isEnabled for the third.
            RegexRuleScreen.UnavailableItem[] unavailableItemArr = new RegexRuleScreen.UnavailableItem[3];
            BooleanObserverHost booleanObserverHost = new BooleanObserverHost(new CallbackDispatcher(27), new ConfigDispatcher(23));
            BaseActivity baseActivity = regexRuleScreen.context;
            NullChecks.checkExpressionValue("context", baseActivity);
            unavailableItemArr[0] = new RegexRuleScreen.UnavailableItem(booleanObserverHost, baseActivity, R.string.pref_title_auto_copy, R.string.pref_message_auto_copy, true, new InfoClickListener(1));
            BooleanObserverHost booleanObserverHost2 = new BooleanObserverHost(new FunctionDispatcher(21), new ActivityDispatcher(25));
            BaseActivity baseActivity2 = regexRuleScreen.context;
            NullChecks.checkExpressionValue("context", baseActivity2);
            CacheFunctionUtil.CacheHandle cacheHandle = ClipSyncCache.cache;
            InstalledChecker clipSyncInstalledSupplier = new InstalledChecker(regexRuleScreen.context);
            Object[] objArr = {"com.mirotra.clipsync"};
            // computeCached runs the installed check for the package name in objArr through
            // ClipSyncCache.cache, and the Boolean result is unboxed as this row's flag.
            unavailableItemArr[1] = new RegexRuleScreen.UnavailableItem(booleanObserverHost2, baseActivity2, R.string.pref_title_clip_cloud, R.string.pref_message_clip_cloud, ((Boolean) ((CacheFunctionUtil.CacheInstance) cacheHandle).computeCached(clipSyncInstalledSupplier, objArr)).booleanValue(), new SettingsClickListener(10, regexRuleScreen));
            BooleanObserverHost booleanObserverHost3 = new BooleanObserverHost(new ConfigDispatcher(24), new FunctionDispatcher(22));
            BaseActivity baseActivity3 = regexRuleScreen.context;
            NullChecks.checkExpressionValue("context", baseActivity3);
            unavailableItemArr[2] = new RegexRuleScreen.UnavailableItem(booleanObserverHost3, baseActivity3, R.string.pref_title_inputting_plus, R.string.pref_message_inputting_plus, PasteBroadcastChecker.isEnabled(regexRuleScreen.context), new MenuClickListener(6, regexRuleScreen));
            smsCaptchaSetupBinding22.setItems(unavailableItemArr);
            BaseActivity baseActivity4 = regexRuleScreen.context;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(baseActivity4);
            builder.setTitle(R.string.title_sms_pref);
            builder.setView(smsCaptchaSetupBinding22.getRoot());
            // A null listener means OK only dismisses the dialog.
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    /**
     * Opens the regex editor with the current pattern; like SmsSetupClickListener, it is attached
     * only while the switch is on.
     */
    public static final class RegexSetupClickListener implements View.OnClickListener {
        public RegexRuleScreen viewModel;

        @Override
        public final void onClick(View v) {
            RegexRuleScreen regexRuleScreen = this.viewModel;
            regexRuleScreen.getClass();
            NullChecks.checkParameter("v", v);
            String str = regexRuleScreen.regexPresenter.get();
            // When no pattern is stored, a built-in default from AppUtils.decodeString is passed
            // instead.
            if (str == null) {
                String[] strArr = CaptchaNotifier.keywords;
                str = AppUtils.decodeString(-1423495402846L);
            }
            regexRuleScreen.showRegexDialog(v, str, false);
        }
    }
}
