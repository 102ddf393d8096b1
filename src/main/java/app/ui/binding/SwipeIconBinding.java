/*
 * Drives one FixImageView in a notification history row. Its scale, alpha, horizontal offset,
 * visibility, image, content description, click listeners and touch feedback all come from the
 * bound NotificationHistoryItem, the ContentBinder view model and the two factory caches that
 * model holds. Setters and field-change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock and re-applies each view property
 * only when its mask intersects the snapshot. The caches are re-registered on every pass that
 * touches them, so a cache replaced inside the view model is picked up.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.component.view.FixImageView;
import com.mirotra.nq.R;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.TouchFeedbackBinding;
import app.chartdata.MenuClickListener;
import app.model.ContentBinder;
import app.pkg.PackageUser;
import app.stats.FactoryCache;
import app.stats.ScaledItem;
import notification.history.NotificationHistoryItem;
import notification.history.NotificationLongClickListener;

public final class SwipeIconBinding extends ImageBinding {

    // Bit set of bindings that still have to be re-evaluated.
    public long dirtyFlags;

    public SwipeIconBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The single mapped view at index 0 is the FixImageView that the base class keeps as
        // image.
        super(bindingComponent, root, (FixImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Replaced by the full-refresh bit 0x1000 when invalidateAll runs at the end of the
        // constructor.
        dirtyFlags = -1L;
        ((FixImageView) this.image).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        float translationX = 0.0f;
        float scale = 0.0f;
        float alpha = 0.0f;
        int categoryKey = 0;
        String summary = null;
        Drawable iconDrawable = null;
        // Snapshot and clear happen under one lock, so bits set during this pass wait for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContentBinder state = this.viewModel;
        final NotificationHistoryItem model = this.data;
        final boolean enabled = this.enabled;
        Tween tween = null;
        ScaledItem scaledItem = null;
        float scrollOpenProgress = 0.0f;
        // 0x110F combines view model (0x1), data (0x2), the two caches (0x4, 0x8), model field 121
        // (0x100) and refresh (0x1000); only these can change the scale inputs.
        if ((0x110FL & dirtyFlags) != 0x0L) {
            FactoryCache factoryCache = null;
            FactoryCache factoryCache2 = null;
            if (state != null) {
                factoryCache = state.defaultFactory;
                factoryCache2 = state.factory;
            }
            // Local ids 2 and 3 follow the current caches; a null view model drops both watches.
            this.updateRegistration(2, factoryCache);
            this.updateRegistration(3, factoryCache2);
            Interpolation scrollOpen = null;
            if (factoryCache != null) {
                // Tweens are looked up by resource id; a missing entry leaves its variable null
                // and makes the matching scale factor 0.
                tween = (Tween) factoryCache.get(R.id.a_rv_item_swipe);
                scrollOpen = (Tween) factoryCache.get(R.id.a_tl_scroll_open);
            }
            if (factoryCache2 != null) {
                scaledItem = (ScaledItem) factoryCache2.get(R.id.a_icon_touch);
            }
            if (scrollOpen != null) {
                // scrollOpenProgress stays 0 without the scroll-open tween, which zeroes the scale
                // below.
                scrollOpenProgress = scrollOpen.blendIntFloat(1, 0.83f);
            }
        }
        NotificationLongClickListener onPressListener = null;
        MenuClickListener onStateListener = null;
        boolean showDivider = false;
        // 0x1FFF is every input bit, so any change at all enters this block.
        if ((dirtyFlags & 0x1FFFL) != 0x0L) {
            if ((0x110FL & dirtyFlags) != 0x0L) {
                PackageUser category;
                float iconSize;
                int viewType;
                if (model != null) {
                    // A null model gives size 0, view type 0 and a null category, which makes the
                    // scale 0.
                    category = model.getCategory();
                    iconSize = model.iconSize;
                    viewType = model.getViewType();
                }
                else {
                    iconSize = 0.0f;
                    viewType = 0;
                    category = null;
                }
                // The touch-feedback key is computed only with a view model present; otherwise
                // categoryKey stays 0.
                if ((dirtyFlags & 0x1003L) != 0x0L && state != null) {
                    categoryKey = ContentBinder.combineHash(R.id.a_icon_touch, category);
                }
                ScaledItem categoryItem = null;
                if (scaledItem != null) {
                    categoryItem = scaledItem.itemFor(category);
                }
                Interpolation interpolation = null;
                if (tween != null) {
                    // The swipe tween is chosen per view type of the item.
                    interpolation = tween.forKey(viewType);
                }
                // Scale is the product of four factors, so any missing factor makes it 0. Example:
                // iconSize 1.0, category factor 1.2, swipe factor 0.5 and scroll factor 0.8 give
                // 0.48.
                scale = iconSize * ((categoryItem != null) ? categoryItem.lerp(1, 1.5f) : 0.0f) * ((interpolation != null) ? interpolation.blendIntFloat(1, 0.6f) : 0.0f) * scrollOpenProgress;
                if ((dirtyFlags & 0x1007L) != 0x0L && interpolation != null) {
                    // Alpha comes from the same per-view-type interpolation; without it alpha
                    // stays 0.
                    alpha = interpolation.blendIntPair(1, 0);
                }
            }
            // Model field 220 (bit 0x80) refreshes only the long-click listener.
            if ((dirtyFlags & 0x1082L) != 0x0L && model != null) {
                onPressListener = model.onPressListener;
            }
            // showDivider is re-read for model field 111 (0x400) and for enabled (0x10), since
            // both feed visibility.
            if ((dirtyFlags & 0x1412L) != 0x0L) {
                if (model != null) {
                    showDivider = model.showDivider;
                }
                else {
                    showDivider = false;
                }
                if ((dirtyFlags & 0x1412L) != 0x0L) {
                    if (showDivider) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1042L) != 0x0L && model != null) {
                onStateListener = model.onStateListener;
            }
            if ((dirtyFlags & 0x1022L) != 0x0L) {
                if (model != null) {
                    translationX = model.swipeOffset;
                }
                // The offset is divided by 20: a swipeOffset of 100 moves the icon by 5 pixels,
                // and with no model it is 0.
                translationX /= 20.0f;
            }
            if ((dirtyFlags & 0x1202L) != 0x0L && model != null) {
                iconDrawable = model.iconDrawable;
            }
            if ((dirtyFlags & 0x1802L) != 0x0L && model != null) {
                summary = model.summary;
            }
        }
        // Visible when enabled or when the model asks for it.
        boolean visible;
        // visible is only applied under this same mask, so the false default never reaches the
        // view.
        if ((dirtyFlags & 0x1412L) != 0x0L) {
            visible = showDivider || enabled;
        }
        else {
            visible = false;
        }
        if ((dirtyFlags & 0x1022L) != 0x0L) {
            // Setters guarded by API 11 are skipped on older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.image.setTranslationX(translationX);
            }
        }
        if ((dirtyFlags & 0x1042L) != 0x0L) {
            this.image.setOnClickListener((View.OnClickListener) onStateListener);
        }
        if ((dirtyFlags & 0x1082L) != 0x0L) {
            this.image.setOnLongClickListener(onPressListener);
        }
        if ((dirtyFlags & 0x110FL) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.image.setScaleX(scale);
                this.image.setScaleY(scale);
            }
        }
        if ((dirtyFlags & 0x1007L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.image.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x1202L) != 0x0L) {
            this.image.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x1412L) != 0x0L) {
            LayoutBindings.setVisibleOrInvisible(this.image, visible);
        }
        if ((dirtyFlags & 0x1802L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.image.setContentDescription(summary);
            }
        }
        if ((dirtyFlags & 0x1003L) != 0x0L) {
            // Re-applied when the view model or data changes, because the key depends on both the
            // view model's presence and the model's category.
            TouchFeedbackBinding.bindTouchFeedback(this.image, categoryKey, true);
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
            // 0x1000 is in every mask of executeBindings, so a full refresh re-applies all
            // properties.
            this.dirtyFlags = 4096L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local id from updateRegistration: 0 is the view model, 1 the data, 2 the
        // default cache and 3 the other cache.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeStateFactory((FactoryCache)o, n2);
            }
            case 2: {
                return this.onChangeStateDefaultFactory((FactoryCache)o, n2);
            }
            case 1: {
                return this.onChangeModel((NotificationHistoryItem)o, n2);
            }
            case 0: {
                return this.onChangeState((ContentBinder)o, n2);
            }
        }
    }

    /**
     * A changed cache marks 0x8, which only feeds the scale group.
     */
    private boolean onChangeStateFactory(final FactoryCache factoryCache, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * 0x4 feeds both scale and alpha, because both read the swipe tween from the default cache.
     */
    private boolean onChangeStateDefaultFactory(final FactoryCache factoryCache, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Field 0 marks the whole model (0x2, which is in every data mask). Each named field id maps
     * to a bit that re-applies one property: 335 offset, 219 click, 220 long click, 121 scale, 24
     * drawable, 111 visibility and 28 description.
     */
    private boolean onChangeModel(final NotificationHistoryItem notificationHistoryItem, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        }
        else if (n == 335) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        }
        else if (n == 219) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        }
        else if (n == 220) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        }
        else if (n == 121) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        }
        else if (n == 24) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        }
        else if (n == 111) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        }
        else {
            if (n != 28) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        }
        return true;
    }

    /**
     * Field 0 marks 0x1. Fields 17 and 326 mark the default-cache and cache bits, so the replaced
     * cache is re-read and re-registered; other fields return false.
     */
    private boolean onChangeState(final ContentBinder contentBinder, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else {
            if (n != 17) {
                if (n == 326) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Each known variable id goes through its setter so that its dirty bit and rebind follow;
        // an unknown id returns false.
        if (371 == n) {
            this.setViewModel((ContentBinder)o);
        }
        else if (370 == n) {
            this.setData((NotificationHistoryItem)o);
        }
        else {
            if (271 != n) {
                return false;
            }
            this.setEnabled((Boolean)o);
        }
        return true;
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        // enabled is a plain boolean, so it is not registered; bit 0x10 only re-evaluates
        // visibility.
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(271);
        this.requestRebind();
    }

    @Override
    public final void setData(final NotificationHistoryItem model) {
        // Registering before storing makes field changes of the new item arrive under local id 1
        // and drops the watch on the old item.
        this.updateRegistration(1, model);
        this.data = model;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(370);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final ContentBinder state) {
        // Local id 0 watches the view model so that cache replacements (fields 17 and 326) reach
        // onChangeState.
        this.updateRegistration(0, state);
        this.viewModel = state;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(371);
        this.requestRebind();
    }
}
