/*
 * Binds a splash screen layout to six state objects set through setVariable: a
 * notification-permission fragment, a toggle fragment, a toggle state, an item state, a content
 * binder and a notification-access fragment. It pushes text, colors, visibility, click listeners
 * and sizes derived from them into the views. Each watched object or property owns a bit in
 * dirtyFlags; setVariable and onFieldChange set bits and request a rebind. executeBindings takes
 * and clears the bits under the object lock, recomputes only the values whose masks those bits
 * hit, then writes only those views. invalidateAll sets the one bit every mask contains, so the
 * first pass refreshes everything, and the switch writes user changes back through
 * checkedListener.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import app.binding.ViewFadeBindings;
import app.callback.ActionHandler;
import app.notification.CompatApi;
import app.rule.effect.EffectClickListener;
import app.listeners.ActionClickListener;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.splash.ItemState;
import app.splash.NotificationAccessFragment;
import app.splash.NotificationPermissionFragment;
import app.splash.ToggleFragment;
import app.splash.ToggleState;
import app.animation.Interpolation;
import androidx.core.content.ContextCompat;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import widget.TextLinks;
import app.view.BaseActivity;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

/**
 * Views shared with the parent binding are passed up from fixed slots of the mapped view array;
 * the seven final view fields below are the ones only this binding holds.
 */
public final class SplashBackgroundBinding extends ScrollFormBinding {

    // Writes the switch state back into the running state's observable
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = SplashBackgroundBinding.this.enableSwitch.isChecked();
            ToggleState runningState = SplashBackgroundBinding.this.runningState;
            // With no toggle state bound, or a null checked observable, the switch change is
            // dropped and nothing is written back.
            boolean runningStateSet = runningState != null;
            if (runningStateSet) {
                ObservableBoolean observable = runningState.checked;
                if (observable != null) {
                    observable.set(checked);
                }
            }
        }
    };
    /**
     * Pending-change bitmask, always read and written under synchronized(this). Bits 0 to 12 mark
     * whole-object changes for registration slots 0 to 12, and bits 13 to 25 mark single
     * properties. Bit 26 (0x4000000) is the full-refresh bit. Bits above 26 are set only inside a
     * bind pass to steer which branch of a derived value runs.
     */
    public long dirtyFlags;
    public final Button actionButton;
    public final LinearLayout toggleRow;
    public final Space spacer;
    public final ConstraintLayout firstItemLayout;
    public final ConstraintLayout secondItemLayout;
    public final TextView messageText;
    public final ConstraintLayout thirdItemLayout;
    /**
     * Maps view ids to slots 20 to 25 of the mapped-view array; views without an entry here are
     * placed by their layout tags instead.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_content, 20);
        viewIds.put(R.id.title, 21);
        viewIds.put(R.id.title0, 22);
        viewIds.put(R.id.title1, 23);
        viewIds.put(R.id.title2, 24);
        viewIds.put(R.id.p_settings_title, 25);
    }

    public SplashBackgroundBinding(DataBindingComponent owner, View root) {
        // Asks for 26 slots, indexes 0 to 25, which the private constructor reads by fixed
        // position.
        this(owner, root, ViewDataBinding.mapBindings(owner, root, 26, null, viewIds));
    }

    private SplashBackgroundBinding(DataBindingComponent owner, View view, Object extras[]) {
        // Slot 20 is the ScrollView found by id through viewIds; every other view comes from a
        // tagged slot.
        super(owner, view, (ScrollView) extras[20],
                (TextView) extras[12], (TextView) extras[3], (TextView) extras[6],
                (TextView) extras[10], (SwitchCompat) extras[18], (TextView) extras[17],
                (LinearLayout) extras[1], (ConstraintLayout) extras[16],
                (FrameLayout) extras[19], (ImageView) extras[4], (ImageView) extras[8],
                (ImageView) extras[11]);
        // Any nonzero value counts as pending; invalidateAll at the end replaces it with the
        // full-refresh bit before the first bind.
        this.dirtyFlags = -1;
        // Clears each view's lookup tag now that mapping has put the view into its slot.
        titleText.setTag(null);
        subtitleText.setTag(null);
        summaryText.setTag(null);
        timeText.setTag(null);
        ((FrameLayout) extras[0]).setTag(null);
        actionButton = (Button) extras[13];
        actionButton.setTag(null);
        toggleRow = (LinearLayout) extras[14];
        toggleRow.setTag(null);
        spacer = (Space) extras[15];
        spacer.setTag(null);
        firstItemLayout = (ConstraintLayout) extras[2];
        firstItemLayout.setTag(null);
        secondItemLayout = (ConstraintLayout) extras[5];
        secondItemLayout.setTag(null);
        messageText = (TextView) extras[7];
        messageText.setTag(null);
        thirdItemLayout = (ConstraintLayout) extras[9];
        thirdItemLayout.setTag(null);
        enableSwitch.setTag(null);
        actionText.setTag(null);
        contentLayout.setTag(null);
        rootLayout.setTag(null);
        frameLayout.setTag(null);
        iconImage.setTag(null);
        leftImage.setTag(null);
        rightImage.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 header insets, 1 extractState, 2
        // scroll height, 3 content height, 4 color schemes, 5 settingsState, 6 frame height, 7
        // runningState, 8 root height, 9 permissionState, 10 sessionModel, 11 inputState, 12
        // checked. fieldId 0 means the whole object changed and sets that slot's low bit. Other
        // ids set a property bit, and unknown ids return false so no rebind follows.
        switch (localFieldId) {
        case 0:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                }
                return true;
            } else if (fieldId == 35) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2000;
                    }
                }
                return true;
            }
            return false;
        case 1:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2;
                    }
                }
                return true;
            } else if (fieldId == 198) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4000;
                    }
                }
                return true;
            }
            return false;
        case 2:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4;
                    }
                }
                return true;
            }
            return false;
        case 3:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8;
                    }
                }
                return true;
            }
            return false;
        case 4:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10;
                    }
                }
                return true;
            }
            return false;
        case 5:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20;
                    }
                }
                return true;
            } else if (fieldId == 198) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8000;
                    }
                }
                return true;
            } else if (fieldId == 102) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10000;
                    }
                }
                return true;
            } else if (fieldId == 256) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20000;
                    }
                }
                return true;
            } else if (fieldId == 104) {
                {
                    synchronized (this) {
                        // Property 104 of settingsState is read only through mask 0x6440a20, which
                        // decides the action button's visibility.
                        dirtyFlags |= 0x40000;
                    }
                }
                return true;
            } else if (fieldId == 103) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x80000;
                    }
                }
                return true;
            }
            return false;
        case 6:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x40;
                    }
                }
                return true;
            }
            return false;
        case 7:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x80;
                    }
                }
                return true;
            } else if (fieldId == 141) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x100000;
                    }
                }
                return true;
            } else if (fieldId == 55) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x200000;
                    }
                }
                return true;
            }
            return false;
        case 8:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x100;
                    }
                }
                return true;
            }
            return false;
        case 9:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x200;
                    }
                }
                return true;
            } else if (fieldId == 11) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x400000;
                    }
                }
                return true;
            } else if (fieldId == 198) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x800000;
                    }
                }
                return true;
            }
            return false;
        case 10:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x400;
                    }
                }
                return true;
            } else if (fieldId == 17) {
                {
                    // Property 17 of sessionModel sets 0x10, the same bit as the color-schemes
                    // slot, so it reruns the action text color blend.
                    synchronized (this) {
                        dirtyFlags |= 0x10;
                    }
                }
                return true;
            } else if (fieldId == 137) {
                {
                    // Property 137 of sessionModel sets 0x1, the header-insets bit, so it
                    // reapplies the frame's right inset.
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                }
                return true;
            }
            return false;
        case 11:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x800;
                    }
                }
                return true;
            } else if (fieldId == 198) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000;
                    }
                }
                return true;
            } else if (fieldId == 60) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2000000;
                    }
                }
                return true;
            }
            return false;
        case 12:
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1000;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable id casts its value, so a wrong type throws ClassCastException. It
        // then moves its registration slot to the new object, stores it, marks the whole-object
        // bit and requests a rebind. Passing null leaves the slot with no observer. Unknown ids
        // change nothing and return false.
        if (181 == variableId) {
            NotificationPermissionFragment extractState = (NotificationPermissionFragment) variable;
            updateRegistration(1, extractState);
            this.extractState = extractState;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(181);
            super.requestRebind();
        } else if (32 == variableId) {
            ToggleFragment settingsState = (ToggleFragment) variable;
            updateRegistration(5, settingsState);
            this.settingsState = settingsState;
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else if (13 == variableId) {
            ToggleState runningState = (ToggleState) variable;
            updateRegistration(7, runningState);
            this.runningState = runningState;
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (277 == variableId) {
            ItemState permissionState = (ItemState) variable;
            updateRegistration(9, permissionState);
            this.permissionState = permissionState;
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            notifyPropertyChanged(277);
            super.requestRebind();
        } else if (371 == variableId) {
            ContentBinder sessionModel = (ContentBinder) variable;
            updateRegistration(10, sessionModel);
            this.sessionModel = sessionModel;
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            notifyPropertyChanged(371);
            super.requestRebind();
        } else if (3 == variableId) {
            NotificationAccessFragment inputState = (NotificationAccessFragment) variable;
            updateRegistration(11, inputState);
            this.inputState = inputState;
            synchronized (this) {
                dirtyFlags |= 0x800;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // written set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once into a local so the whole pass works on one set of references.
        NotificationPermissionFragment extractState = this.extractState;
        ToggleFragment settingsState = this.settingsState;
        ToggleState runningState = this.runningState;
        ItemState permissionState = this.permissionState;
        ContentBinder sessionModel = this.sessionModel;
        NotificationAccessFragment inputState = this.inputState;
        long initFlag = dirtyFlags & 0x4000000L;
        if (initFlag != 0L && initFlag != 0L) {
            dirtyFlags |= BuildUtil.isAtLeast(32) ? 4294967296L : 2147483648L;
        }
        // The action button listener follows extractState and its property 198; it is null when
        // extractState is unbound.
        ActionClickListener actionListener = (dirtyFlags & 0x4004002L) != 0L && extractState != null
                ? extractState.actionListener : null;
        boolean active;
        int arrowRotation;
        boolean unlocked;
        SettingsClickListener settingsListener;
        SpannableStringBuilder runDescription;
        // Derives the run description, the arrow rotation, the unlocked flag and the third item's
        // listener from settingsState; each is recomputed only when its own narrower mask is
        // dirty.
        if ((dirtyFlags & 0x40b8020L) != 0L) {
            if ((dirtyFlags & 0x4020020L) != 0L) {
                ActionHandler actionHandler = settingsState != null ? settingsState.actionHandler : null;
                // Builds the run description from the string resource and settingsState's action
                // handler, which is null when settingsState is unbound; the full-refresh setup
                // enables link movement on titleText, where this text is shown.
                runDescription = TextLinks.linkify(
                        getRoot().getContext().getText(R.string.splash_background_run_des), actionHandler);
            } else {
                runDescription = null;
            }
            long activeFlag = dirtyFlags & 0x4010020L;
            if (activeFlag != 0L) {
                if (settingsState != null) {
                    active = settingsState.active;
                } else {
                    active = false;
                }
                if (activeFlag != 0L) {
                    dirtyFlags |= active ? 268435456L : 134217728L;
                }
                // active true turns rightImage 90 degrees and shows titleText; false, or no
                // settingsState, gives rotation 0 and hides the title.
                arrowRotation = active ? 90 : 0;
            } else {
                arrowRotation = 0;
                active = false;
            }
            // unlocked is the inverse of settingsState.locked; with no settingsState bound it
            // evaluates to true, so rootLayout is shown.
            unlocked = (dirtyFlags & 0x4080020L) != 0L ? !(settingsState != null ? settingsState.locked : false) : false;
            if ((dirtyFlags & 0x4008020L) != 0L && settingsState != null) {
                settingsListener = settingsState.settingsListener;
            } else {
                settingsListener = null;
            }
        } else {
            runDescription = null;
            settingsListener = null;
            arrowRotation = 0;
            unlocked = false;
            active = false;
        }
        ObservableBoolean checked;
        int highlightColor;
        boolean isChecked;
        boolean runningVisible;
        // Reads highlighted and the checked observable from runningState; registering checked in
        // slot 12 makes a flip mark bit 0x1000, which refreshes the switch and the action text
        // color.
        if ((dirtyFlags & 0x4301490L) != 0L) {
            long checkedFlag = dirtyFlags & 0x4201490L;
            if (checkedFlag != 0L) {
                boolean highlighted;
                if (runningState != null) {
                    highlighted = runningState.highlighted;
                    checked = runningState.checked;
                } else {
                    checked = null;
                    highlighted = false;
                }
                // Registering null clears slot 12 when runningState is absent, so a previously
                // watched observable stops triggering rebinds.
                updateRegistration(12, checked);
                if (checkedFlag != 0L) {
                    dirtyFlags |= highlighted ? 68719476736L : 34359738368L;
                }
                // highlighted picks green_600 as the blend target, otherwise the secondary text
                // color; the session block uses this as the second color of the blend.
                highlightColor = ViewDataBinding.getColorFromResource(actionText, highlighted ? R.color.green_600
                        : R.color.typo_secondary_text);
                if ((dirtyFlags & 0x4001080L) != 0L && checked != null) {
                    isChecked = checked.get();
                } else {
                    isChecked = false;
                }
            } else {
                checked = null;
                highlightColor = 0;
                isChecked = false;
            }
            // runningState.visible alone decides whether toggleRow shows; it is false when
            // runningState is unbound.
            if ((dirtyFlags & 0x4100080L) != 0L && runningState != null) {
                runningVisible = runningState.visible;
            } else {
                runningVisible = false;
            }
        } else {
            checked = null;
            highlightColor = 0;
            runningVisible = false;
            isChecked = false;
        }
        boolean selected;
        boolean notSelected;
        String statusText;
        int statusColor;
        // Reads selected once and feeds three dependent branches from it: the status text and
        // color, whether the first item gets a click listener, and whether the granted check
        // further down runs.
        if ((dirtyFlags & 0x6c40a20L) != 0L) {
            if (permissionState != null) {
                selected = permissionState.selected;
            } else {
                selected = false;
            }
            if ((dirtyFlags & 0x4400200L) != 0L) {
                long flags;
                long extraFlags;
                if (selected) {
                    flags = dirtyFlags | 0x40000000L;
                    extraFlags = 4398046511104L;
                } else {
                    flags = dirtyFlags | 0x20000000L;
                    extraFlags = 2199023255552L;
                }
                dirtyFlags = flags | extraFlags;
            }
            // Sets bit 0x200000000 only when not selected; that bit gates reading
            // permissionState.listener, so the first item has a click listener only while not
            // selected.
            if ((dirtyFlags & 0x4c00200L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x6440a20L) != 0L) {
                // Bit 0x10000000000 is set only when selected, and it alone lets the granted check
                // read inputState.state.
                dirtyFlags |= selected ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x4400200L) != 0L) {
                // Selected shows text_nike in green_500 and hides iconImage; not selected shows
                // text_1 in the accent text color and shows the icon. The same color also tints
                // the subtitle background.
                statusColor = ViewDataBinding.getColorFromResource(subtitleText, selected ? R.color.green_500
                        : R.color.typo_text_accent);
                notSelected = !selected;
                Resources resources = subtitleText.getResources();
                int statusRes;
                if (selected) {
                    statusRes = R.string.text_nike;
                } else {
                    statusRes = R.string.text_1;
                }
                statusText = resources.getString(statusRes);
            } else {
                statusText = null;
                notSelected = false;
                statusColor = 0;
            }
        } else {
            statusText = null;
            notSelected = false;
            statusColor = 0;
            selected = false;
        }
        float spacerHeight = 0.0F;
        float rightInset;
        int actionTextColor;
        // Derives the frame's right inset, the spacer height and the action text color from
        // sessionModel.
        if ((dirtyFlags & 0x42035ddL) != 0L) {
            if ((dirtyFlags & 0x4002401L) != 0L) {
                InsetsState headerState;
                if (sessionModel != null) {
                    headerState = sessionModel.headerState;
                } else {
                    headerState = null;
                }
                // Registers the insets object in slot 0 so its own changes rerun this part;
                // rightInset is 0 when there is no sessionModel or no insets object.
                updateRegistration(0, headerState);
                if (headerState != null) {
                    rightInset = headerState.right;
                } else {
                    rightInset = 0.0F;
                }
            } else {
                rightInset = 0.0F;
            }
            if ((dirtyFlags & 0x400054cL) != 0L) {
                ObservableInt rootHeight;
                ObservableInt contentHeight;
                ObservableInt scrollHeight;
                ObservableInt frameHeight;
                if (sessionModel != null) {
                    // The four trackHeight results are registered in slots 2, 3, 6 and 8, so a
                    // change to any of the four heights recomputes the spacer.
                    scrollHeight = ContentBinder.trackHeight(this.scrollView);
                    contentHeight = ContentBinder.trackHeight(this.contentLayout);
                    spacerHeight = sessionModel.dpToPx(88.0F);
                    frameHeight = ContentBinder.trackHeight(frameLayout);
                    rootHeight = ContentBinder.trackHeight(rootLayout);
                } else {
                    contentHeight = null;
                    frameHeight = null;
                    scrollHeight = null;
                    rootHeight = null;
                }
                updateRegistration(2, scrollHeight);
                updateRegistration(3, contentHeight);
                updateRegistration(6, frameHeight);
                updateRegistration(8, rootHeight);
                int scrollValue = scrollHeight != null ? scrollHeight.get() : 0;
                int contentValue = contentHeight != null ? contentHeight.get() : 0;
                int frameValue = frameHeight != null ? frameHeight.get() : 0;
                // Spacer height is scroll height minus content height minus root height minus
                // 88dp, plus frame height. For example, 1600 - 1200 - 300 - 264 + 200 = 36 px if
                // 88dp converts to 264. The result is not clamped, so it can be negative. With no
                // sessionModel every term is 0 and the height is 0.
                spacerHeight = (float) scrollValue - contentValue - (rootHeight != null ? rootHeight.get() : 0)
                        - spacerHeight + frameValue;
            }
            if ((dirtyFlags & 0x4201490L) != 0L) {
                FactoryCache colorSchemes;
                int colorIndex;
                if (sessionModel != null) {
                    colorSchemes = sessionModel.defaultFactory;
                    // The int sessionModel returns for the checked observable selects the entry
                    // taken from defaultFactory.
                    colorIndex = sessionModel.registerObserver(checked);
                } else {
                    colorSchemes = null;
                    colorIndex = 0;
                }
                // Registering the factory cache in slot 4 makes its changes mark bit 0x10 and redo
                // this blend.
                updateRegistration(4, colorSchemes);
                Interpolation colorScheme;
                if (colorSchemes != null) {
                    colorScheme = (Interpolation) colorSchemes.get(colorIndex);
                } else {
                    colorScheme = null;
                }
                // The entry blends the secondary text color toward highlightColor; with no entry
                // the action text color is 0.
                if (colorScheme != null) {
                    actionTextColor = colorScheme.blendInts(
                            ViewDataBinding.getColorFromResource(actionText, R.color.typo_secondary_text), highlightColor);
                } else {
                    actionTextColor = 0;
                }
            } else {
                actionTextColor = 0;
            }
        } else {
            actionTextColor = 0;
            rightInset = 0.0F;
        }
        int state;
        boolean stepIconVisible;
        String stepMark;
        CharSequence stepMessage;
        int stepColor;
        MenuClickListener menuListener;
        if ((0x7000800L & dirtyFlags) != 0L) {
            // Step mark, message and color follow the access state: 0 pending, 1 granted, 2 failed
            resolveStep: {
                // Only inputState itself, its property 60 or a full refresh recomputes the step
                // visuals; a change to property 198 alone updates just the menu listener.
                if ((dirtyFlags & 0x6000800L) != 0L) {
                    if (inputState != null) {
                        state = inputState.state;
                    } else {
                        state = 0;
                    }
                    if (inputState != null) {
                        // States 0 and 2 show leftImage and state 1 hides it; any other state
                        // throws IllegalStateException in the middle of the bind pass.
                        if (state != 0) {
                            if (state == 1) {
                                stepIconVisible = false;
                            } else {
                                if (state != 2) {
                                    throw new IllegalStateException();
                                }
                                stepIconVisible = true;
                            }
                        } else {
                            stepIconVisible = true;
                        }
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    throw new IllegalStateException();
                                }
                                stepMark = "x";
                            } else {
                                stepMark = "\u2714";
                            }
                        } else {
                            // The pending state shows text_2 when BuildUtil.isAtLeast(32) holds
                            // and text_1 otherwise; granted shows a check mark and failed shows
                            // "x".
                            stepMark = inputState.context.getString(BuildUtil.isAtLeast(32) ? R.string.text_2
                                    : R.string.text_1);
                        }
                        Context messageContext;
                        int messageRes;
                        if (state != 0 && state != 1) {
                            if (state != 2) {
                                throw new IllegalStateException();
                            }
                            messageContext = inputState.context;
                            messageRes = R.string.splash_step1_message_error;
                        } else {
                            messageContext = inputState.context;
                            messageRes = R.string.splash_step1_message;
                        }
                        stepMessage = messageContext.getText(messageRes);
                        BaseActivity colorContext;
                        int colorRes;
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    throw new IllegalStateException();
                                }
                                colorContext = inputState.context;
                                colorRes = R.color.red_500;
                            } else {
                                colorContext = inputState.context;
                                colorRes = R.color.green_500;
                            }
                        } else {
                            colorContext = inputState.context;
                            colorRes = R.color.typo_text_accent;
                        }
                        stepColor = ContextCompat.getColor(colorContext, colorRes);
                        // Leaving the labeled block skips the null defaults below, which apply
                        // only when inputState is unbound or the step part is not dirty.
                        break resolveStep;
                    }
                } else {
                    state = 0;
                }
                stepMark = null;
                stepMessage = null;
                stepColor = 0;
                stepIconVisible = false;
            }
            // The second item's listener follows inputState and its property 198; it is null when
            // inputState is unbound.
            if ((dirtyFlags & 0x5000800L) != 0L && inputState != null) {
                menuListener = inputState.menuListener;
            } else {
                menuListener = null;
            }
        } else {
            stepMark = null;
            stepMessage = null;
            state = 0;
            stepColor = 0;
            stepIconVisible = false;
            menuListener = null;
        }
        EffectClickListener permissionListener = (dirtyFlags & 0x200000000L) != 0L && permissionState != null
                ? permissionState.listener : null;
        int stepGranted;
        // Runs only on the selected branch: stepGranted becomes 1 when inputState.state is 1 and 0
        // for any other state or an unbound inputState.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (inputState != null) {
                state = inputState.state;
            }
            if (inputState != null) {
                stepGranted = 1;
                if (state != 1) {
                    stepGranted = 0;
                }
            } else {
                stepGranted = 0;
            }
        } else {
            stepGranted = 0;
        }
        // Drops the listener whenever selected is true or the permission listener mask is clean,
        // so the first item stops responding once selected.
        if ((dirtyFlags & 0x4c00200L) == 0L || selected) {
            permissionListener = null;
        }
        long grantedFlag = dirtyFlags & 0x6440a20L;
        if (grantedFlag != 0L) {
            // Not selected forces stepGranted to 0. A granted result sets bit 0x4000000000, the
            // only bit that lets settingsState.ready be read.
            if (!selected) {
                stepGranted = 0;
            }
            if (grantedFlag != 0L) {
                dirtyFlags |= stepGranted != 0 ? 274877906944L : 137438953472L;
            }
        } else {
            stepGranted = 0;
        }
        boolean ready = (dirtyFlags & 0x4000000000L) != 0L && settingsState != null ? settingsState.ready : false;
        long buttonFlag = dirtyFlags & 0x6440a20L;
        // The action button shows only when permissionState is selected, inputState.state is 1 and
        // settingsState.ready is true. For example, selected with state 2 leaves stepGranted 0 and
        // hides the button, whatever ready holds.
        boolean buttonVisible = buttonFlag != 0L && stepGranted != 0 ? ready : false;
        // From here each view is written only when its mask is dirty, so a change leaves views
        // that do not depend on it alone.
        if ((dirtyFlags & 0x4010020L) != 0L) {
            LayoutBindings.setVisible(titleText, active);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rightImage.setRotation(arrowRotation);
            }
        }
        if ((dirtyFlags & 0x4020020L) != 0L) {
            TextViewBindingAdapter.setText(titleText, runDescription);
        }
        // Setup that runs only on a full refresh: link clicks on titleText, the
        // BuildUtil-dependent text in timeText, the accent and background colors when
        // BuildUtil.isBelow(28) is false, firstItemLayout shown only when BuildUtil.isAtLeast(32),
        // and the switch listener.
        if ((0x4000000L & dirtyFlags) != 0L) {
            titleText.setMovementMethod(LinkMovementMethod.getInstance());
            TextView timeText = this.timeText;
            boolean atLeast32 = BuildUtil.isAtLeast(32);
            TextViewBindingAdapter.setText(timeText,
                    this.timeText.getResources()
                    .getString(atLeast32 ? R.string.text_3 : R.string.text_2));
            Button button = actionButton;
            int accentColor = ViewDataBinding.getColorFromResource(button, R.color.colorAccent);
            if (!BuildUtil.isBelow(28)) {
                LayoutBindings.applyColor(accentColor, button);
                androidx.compose.ui.platform.y1_2.e(accentColor, button);
            }
            LayoutBindings.setVisible(firstItemLayout, BuildUtil.isAtLeast(32));
            // Passes checkedListener as the attribute-change listener, so each user toggle writes
            // back into runningState.checked.
            CompoundButtonBindingAdapter.setListeners(enableSwitch, null, checkedListener);
            LinearLayout contentLayout = this.contentLayout;
            int backgroundColor = ViewDataBinding.getColorFromResource(contentLayout, R.color.ep_colorBackground);
            if (!BuildUtil.isBelow(28)) {
                LayoutBindings.applyColor(backgroundColor, contentLayout);
                androidx.compose.ui.platform.y1_2.e(backgroundColor, contentLayout);
            }
        }
        if ((dirtyFlags & 0x4400200L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, statusText);
            subtitleText.setTextColor(statusColor);
            LayoutBindings.setVisible(iconImage, notSelected);
            // setBackgroundTintList exists from API 21, so older devices keep the default
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                subtitleText.setBackgroundTintList(ColorStateList.valueOf(statusColor));
            }
        }
        if ((dirtyFlags & 0x6000800L) != 0L) {
            TextViewBindingAdapter.setText(summaryText, stepMark);
            summaryText.setTextColor(stepColor);
            TextViewBindingAdapter.setText(messageText, stepMessage);
            LayoutBindings.setVisible(leftImage, stepIconVisible);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                summaryText.setBackgroundTintList(ColorStateList.valueOf(stepColor));
            }
        }
        // Reassigns the click listener even when it is null, which clears the previous one after
        // extractState is unbound.
        if ((0x4004002L & dirtyFlags) != 0L) {
            actionButton.setOnClickListener(actionListener);
        }
        if (buttonFlag != 0L) {
            LayoutBindings.setVisible(actionButton, buttonVisible);
        }
        if ((dirtyFlags & 0x4100080L) != 0L) {
            LayoutBindings.setVisible(toggleRow, runningVisible);
        }
        if ((dirtyFlags & 0x400054cL) != 0L) {
            // Applies the spacer height as the last argument of setDimensions, leaving the other
            // arguments null.
            LayoutBindings.setDimensions(spacer, null, null, null, null, null, spacerHeight);
        }
        if ((dirtyFlags & 0x4c00200L) != 0L) {
            // permissionListener is non-null only while not selected, so this clears the first
            // item's click handling once selected.
            firstItemLayout.setOnClickListener(permissionListener);
        }
        if ((0x5000800L & dirtyFlags) != 0L) {
            secondItemLayout.setOnClickListener(menuListener);
        }
        if ((dirtyFlags & 0x4008020L) != 0L) {
            thirdItemLayout.setOnClickListener(settingsListener);
        }
        if ((dirtyFlags & 0x4001080L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked skips the call when the switch already has
            // this value, so writing back through checkedListener does not loop.
            CompoundButtonBindingAdapter.setChecked(enableSwitch, isChecked);
        }
        if ((dirtyFlags & 0x4201490L) != 0L) {
            // actionTextColor is 0 when the blend had no sessionModel, factory or entry.
            actionText.setTextColor(actionTextColor);
        }
        if ((dirtyFlags & 0x4080020L) != 0L) {
            ViewFadeBindings.setVisibleAnimated(rootLayout, unlocked, 0L);
        }
        if ((dirtyFlags & 0x4002401L) != 0L) {
            // The right inset from the header insets is passed as the first argument of
            // setDimensions, leaving the others null.
            LayoutBindings.setDimensions(frameLayout, rightInset, null, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit, means a bind pass is due.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them; bit 26 is in every mask, so the next
            // pass recomputes each value and runs the one-time setup.
            dirtyFlags = 0x4000000L;
        }
        super.requestRebind();
    }
}
