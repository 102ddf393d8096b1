/*
 * Binds a row of four action buttons in a collapsible panel to a NotificationHistoryItem and its
 * color scheme, the selected key of a MuteStatusPage, a ContentBinder and two offsets. Each
 * observed object sits in a numbered slot. onFieldChange routes its change events to the onChange
 * methods, and those methods and setVariable set bits in mDirtyFlags under this binding's lock.
 * executeBindings takes and clears the bits, recomputes only the values whose mask meets them and
 * applies them, starting a circular reveal when the panel's expanded state flips. The 0x10000 bit,
 * set by invalidateAll, is in every mask and forces a full pass.
 */
package app.ui.binding;

import android.animation.Animator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.CompoundDrawableBindings;
import app.binding.HideOnAnimationEndListener;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import androidx.appcompat.content.res.AppCompatResources;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.notification5.NotificationRecord;
import app.stats.FactoryCache;
import com.mirotra.nq.R;
import notification.history.NotificationActionListener;
import notification.history.NotificationClickListener;
import notification.history.NotificationHistoryItem;
import palette.ColorScheme2;

public final class ActionsItemBinding extends LinearPanelBinding {

    // values
    public long mDirtyFlags = -1L;
    // views
    public final Button mbo1;
    public final Button mbo2;
    public final Button mbo3;
    public final Button mbo4;

    /**
     * The library locates five views under root, the LinearLayout and four buttons, and passes
     * them as bindings[0] to bindings[4].
     */
    public ActionsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * Clearing each view's tag removes the markers the layout used to find bound views; mbo1 to
     * mbo4 later get the open, restore, settings and more listeners and icons.
     */
    private ActionsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.mbo1 = (Button) bindings[1];
        this.mbo1.setTag(null);
        this.mbo2 = (Button) bindings[2];
        this.mbo2.setTag(null);
        this.mbo3 = (Button) bindings[3];
        this.mbo3.setTag(null);
        this.mbo4 = (Button) bindings[4];
        this.mbo4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * localFieldId is the slot given to updateRegistration (0 item, 2 selected key, 3 animation, 4
     * state, 5 picker state) and fieldId is the changed property; true tells the library that this
     * binding is dirty and needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeItem((NotificationHistoryItem) object, fieldId);
            }
            case 1: {
                return this.onChangeMainTabsPage((MainTabsPage) object, fieldId);
            }
            case 2: {
                return this.onChangeSelectedKey((StringObservable) object, fieldId);
            }
            case 3: {
                return this.onChangeAnimation((FactoryCache) object, fieldId);
            }
            case 4: {
                return this.onChangeState((ContentBinder) object, fieldId);
            }
            case 5: {
                return this.onChangePickerState((MuteStatusPage) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0 is the data binding id for all properties and sets 0x1, which every
     * item-dependent mask holds; each other id sets one bit that only its own setter mask tests,
     * e.g. 212 sets 0x100, which among the setter masks only 0x10101 (panel click) contains.
     * Unlisted ids return false.
     */
    private boolean onChangeItem(NotificationHistoryItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 317) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 249) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 314) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 240) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMainTabsPage(MainTabsPage mainTabsPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds pickerState.selectedKey, registered in executeBindings; 0x4 is in the key mask
     * 0x100e5, so a new selection re-tests expanded and can start a reveal.
     */
    private boolean onChangeSelectedKey(StringObservable selectedKey, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 is in both color masks, 0x10299 and 0x10219, so a change in the registered factory cache
     * re-fetches the tween and re-blends text and background.
     */
    private boolean onChangeAnimation(FactoryCache animation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 17 of state marks 0x8, the animation bit, so it re-runs the same color and icon
     * block that an animation change does.
     */
    private boolean onChangeState(ContentBinder state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePickerState(MuteStatusPage pickerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids map to 370 item (slot 0), 46 offsetX, 45 offsetY, 371 state (slot 4) and 357 pickerState
     * (slot 5); unknown ids return false. updateRegistration moves the slot's observer from the
     * old object to the new one, and requestRebind schedules executeBindings.
     */
    @Override
    public final boolean setVariable(int variableId, Object data) {
        boolean set = true;
        if (370 == variableId) {
            NotificationHistoryItem item = (NotificationHistoryItem) data;
            this.updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(370);
            this.requestRebind();
        } else if (268 == variableId) {
            // only type-checked, nothing is bound to the page
            MainTabsPage mainTabsPage = (MainTabsPage) data;
        } else if (46 == variableId) {
            // offsetX only sizes the reveal, so its bit 0x40 is in the key mask 0x100e5 and in no
            // color or margin mask.
            this.offsetX = (Float) data;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(46);
            this.requestRebind();
        } else if (45 == variableId) {
            // offsetY's bit 0x80 reaches the key, color, reveal-height and margin masks but not
            // the background mask 0x10219.
            this.offsetY = (Float) data;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(45);
            this.requestRebind();
        } else if (371 == variableId) {
            ContentBinder state = (ContentBinder) data;
            this.updateRegistration(4, state);
            this.state = state;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (357 == variableId) {
            MuteStatusPage pickerState = (MuteStatusPage) data;
            this.updateRegistration(5, pickerState);
            this.pickerState = pickerState;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(357);
            this.requestRebind();
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step lets a change that lands mid-pass set fresh bits
        // for its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationHistoryItem item = this.item;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        ContentBinder state = this.state;
        MuteStatusPage pickerState = this.pickerState;
        Drawable openDrawable = null;
        SettingsClickListener settingsClick;
        NotificationActionListener moreClick;
        boolean settingsVisible;
        int textColorFrom;
        int textColorTo;
        String key;
        int backgroundFrom;
        int backgroundTo;
        NotificationClickListener panelClick;
        NotificationActionListener restoreClick;
        boolean restoreVisible;
        MenuClickListener openClick;

        // Inside this block each value is read only when its own mask is hit and item is non-null;
        // otherwise it stays null, false or 0. For example, after item property 249 changes,
        // dirtyFlags is 0x1000: 0x11001 matches, so restoreClick is re-read, but 0x10801 does not,
        // so restoreVisible stays false and its setter is skipped.
        if ((dirtyFlags & 0x1fffdL) != 0L) {
            panelClick = (dirtyFlags & 0x10101L) != 0L && item != null ? item.onPanelClick : null;
            settingsVisible = (dirtyFlags & 0x12001L) != 0L && item != null ? item.dismissed : false;
            restoreVisible = (dirtyFlags & 0x10801L) != 0L && item != null ? item.swiping : false;
            if ((dirtyFlags & 0x10299L) != 0L) {
                ColorScheme2 colors;
                if (item != null) {
                    colors = item.colorScheme;
                } else {
                    colors = null;
                }
                if (colors != null) {
                    textColorFrom = colors.textColorFrom;
                    textColorTo = colors.textColorTo;
                } else {
                    textColorFrom = 0;
                    textColorTo = 0;
                }
                if ((dirtyFlags & 0x10219L) != 0L && colors != null) {
                    backgroundTo = colors.backgroundTo;
                    backgroundFrom = colors.backgroundFrom;
                } else {
                    backgroundTo = 0;
                    backgroundFrom = 0;
                }
            } else {
                backgroundTo = 0;
                backgroundFrom = 0;
                textColorFrom = 0;
                textColorTo = 0;
            }
            // The key comes from item.notification.key; a null item or record leaves it null, and
            // that keeps expanded false.
            if ((dirtyFlags & 0x100e5L) != 0L) {
                NotificationRecord content;
                if (item != null) {
                    content = item.notification;
                } else {
                    content = null;
                }
                if (content != null) {
                    key = content.key;
                } else {
                    key = null;
                }
            } else {
                key = null;
            }
            if ((dirtyFlags & 0x14001L) != 0L && item != null) {
                settingsClick = item.onSettingsClick;
            } else {
                settingsClick = null;
            }
            if ((dirtyFlags & 0x10401L) != 0L && item != null) {
                openClick = item.onOpenClick;
            } else {
                openClick = null;
            }
            if ((dirtyFlags & 0x18001L) != 0L && item != null) {
                moreClick = item.onMoreClick;
            } else {
                moreClick = null;
            }
            restoreClick = (dirtyFlags & 0x11001L) != 0L && item != null ? item.onRestoreClick : null;
        } else {
            restoreClick = null;
            openClick = null;
            panelClick = null;
            key = null;
            moreClick = null;
            settingsClick = null;
            backgroundTo = 0;
            restoreVisible = false;
            textColorFrom = 0;
            backgroundFrom = 0;
            textColorTo = 0;
            settingsVisible = false;
        }

        // 0x100e5 covers item, selected key, picker state, offsetX, offsetY and 0x10000.
        long keyFlags = dirtyFlags & 0x100e5L;
        int revealWidth;
        boolean expanded;
        if (keyFlags != 0L) {
            revealWidth = (int) offsetX;
            androidx.databinding.ObservableField selectedKey;
            if (pickerState != null) {
                selectedKey = pickerState.selectedKey;
            } else {
                selectedKey = null;
            }
            // Registering on every pass keeps slot 2 on the current picker page's field, or
            // unregisters it when pickerState is null, so later selections reach
            // onChangeSelectedKey.
            this.updateRegistration(2, selectedKey);
            // The panel counts as expanded when this item's key is set and equals the selected key.
            expanded = key != null && key.equals(selectedKey != null ? (String) selectedKey.get() : null);
        } else {
            expanded = false;
            revealWidth = 0;
        }
        // The height needs a bit of 0x102fd and the key block to have run, because only the reveal
        // uses it; otherwise it is 0.
        int revealHeight = (dirtyFlags & 0x102fdL) != 0L && keyFlags != 0L ? (int) offsetY : 0;

        long colorFlags = dirtyFlags & 0x10299L;
        int textColor;
        int backgroundColor;
        Drawable settingsDrawable;
        Drawable moreDrawable;
        Drawable restoreDrawable;
        if (colorFlags != 0L) {
            float wideThreshold;
            FactoryCache animation;
            // With a null state the threshold is 0, so any positive offsetY counts as wide, and
            // with no factory there is no tween, so both colors become 0, the fully transparent
            // color int.
            if (state != null) {
                wideThreshold = state.dpToPx(72.0F);
                animation = state.defaultFactory;
            } else {
                animation = null;
                wideThreshold = 0.0F;
            }
            this.updateRegistration(3, animation);
            // icons are only shown once the panel is taller than 72dp
            boolean wide = offsetY > wideThreshold;
            if (colorFlags != 0L) {
                if (wide) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000L | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
                }
            }
            Tween colorTween;
            if (animation != null) {
                colorTween = (Tween) animation.get(R.id.a_mute);
            } else {
                colorTween = null;
            }
            if (wide) {
                moreDrawable = AppCompatResources.getDrawable(this.mbo4.getContext(), R.drawable.ic_more_horiz_24);
            } else {
                moreDrawable = null;
            }
            if (wide) {
                restoreDrawable = AppCompatResources.getDrawable(this.mbo2.getContext(), R.drawable.ic_restore_24);
            } else {
                restoreDrawable = null;
            }
            if (wide) {
                settingsDrawable = AppCompatResources.getDrawable(this.mbo3.getContext(), R.drawable.ic_settings_24);
            } else {
                settingsDrawable = null;
            }
            if (wide) {
                openDrawable = AppCompatResources.getDrawable(this.mbo1.getContext(), R.drawable.ic_open_in_new_24);
            }
            if (colorTween != null) {
                textColor = colorTween.blendInts(textColorFrom, textColorTo);
            } else {
                textColor = 0;
            }
            // Only a bit of 0x10219 recomputes the background; an offsetY-only pass leaves it 0,
            // but then its setter is skipped too.
            if ((dirtyFlags & 0x10219L) != 0L && colorTween != null) {
                backgroundColor = colorTween.blendInts(backgroundFrom, backgroundTo);
            } else {
                backgroundColor = 0;
            }
        } else {
            restoreDrawable = null;
            settingsDrawable = null;
            openDrawable = null;
            moreDrawable = null;
            backgroundColor = 0;
            textColor = 0;
        }

        if ((dirtyFlags & 0x10101L) != 0L) {
            this.container.setOnClickListener(panelClick);
        }
        if ((dirtyFlags & 0x10219L) != 0L) {
            // setBackgroundTintList exists only from API 21, so older devices get just the text
            // colors.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
            this.mbo1.setTextColor(textColor);
            this.mbo2.setTextColor(textColor);
            this.mbo3.setTextColor(textColor);
            this.mbo4.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x100e5L) != 0L) {
            // circular reveal of the panel when its visibility changes
            LinearLayout container = this.container;
            Boolean visible = expanded;
            // The last target is kept in the R.id.binding_adapter_circular_reveal_visible tag,
            // with the current visibility as fallback, and nothing runs when it already equals
            // expanded. Detached containers are skipped because the platform's reveal animator
            // cannot start on a detached view.
            if (container.isAttachedToWindow() && visible != null) {
                Boolean shown = (Boolean) container.getTag(R.id.binding_adapter_circular_reveal_visible);
                if ((shown == null ? Boolean.valueOf(container.getVisibility() == View.VISIBLE) : shown) != visible) {
                    container.setTag(R.id.binding_adapter_circular_reveal_visible, visible);
                    // The container is made visible even when hiding, so the shrinking circle can
                    // be seen.
                    container.setVisibility(View.VISIBLE);
                    // Each side takes the larger of view size and offset, e.g. 300 by 400 gives a
                    // diagonal of 500, a radius of 250 and a center at (150, 200); showing grows 0
                    // to 250 over 360 ms, hiding shrinks 250 to 0.
                    int width = Math.max(container.getWidth(), revealWidth);
                    int height = Math.max(container.getHeight(), revealHeight);
                    float radius = (float) (Math.sqrt(height * height + width * width) / 2.0);
                    Animator animator = ViewAnimationUtils.createCircularReveal(container, width / 2, height / 2,
                            visible.booleanValue() ? 0.0F : radius, visible.booleanValue() ? radius : 0.0F).setDuration(360L);
                    animator.addListener(new HideOnAnimationEndListener(container, visible));
                    animator.start();
                }
            }
        }
        if ((dirtyFlags & 0x10080L) != 0L) {
            LayoutBindings.setMargins(this.container, null, null, null, null, null, offsetY);
        }
        if ((dirtyFlags & 0x10401L) != 0L) {
            this.mbo1.setOnClickListener(openClick);
        }
        if ((dirtyFlags & 0x10299L) != 0L) {
            CompoundDrawableBindings.setTintedDrawable(this.mbo1, null, textColor, null, null, openDrawable);
            CompoundDrawableBindings.setTintedDrawable(this.mbo2, null, textColor, null, null, restoreDrawable);
            CompoundDrawableBindings.setTintedDrawable(this.mbo3, null, textColor, null, null, settingsDrawable);
            CompoundDrawableBindings.setTintedDrawable(this.mbo4, null, textColor, null, null, moreDrawable);
        }
        if ((dirtyFlags & 0x10801L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.mbo2, restoreVisible);
        }
        if ((dirtyFlags & 0x11001L) != 0L) {
            this.mbo2.setOnClickListener(restoreClick);
        }
        if ((dirtyFlags & 0x12001L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.mbo3, settingsVisible);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            this.mbo3.setOnClickListener(settingsClick);
        }
        // Only 0x10000 triggers this, so mbo4 is made visible on full passes alone.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.mbo4, true);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            this.mbo4.setOnClickListener(moreClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Overwriting with 0x10000 instead of OR-ing loses nothing, since every mask contains that bit
     * and the next pass re-applies all values.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        this.requestRebind();
    }
}
