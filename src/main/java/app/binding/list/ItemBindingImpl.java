/*
 * Binds one ActionItem, plus a ContentBinder shared across items, to a RelativeLayout holding an
 * icon and a label. Slot 0 observes the item, slot 1 the binder and slot 2 the binder's
 * FactoryCache. Changes set dirty bits, and executeBindings snapshots and clears them, recomputes
 * only the affected values and writes only the matching views. Visibility follows whether an item
 * is set, an enabled item gets an arrow end drawable and extra start padding, and the icon scale
 * comes from a ScaledItem found in the cache.
 */
package app.binding.list;

import app.binding.CompoundDrawableBindings;
import app.binding.LayoutBindings;
import app.binding.TouchFeedbackBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.menu.ActionItem;
import app.model.ContentBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.stats.FactoryCache;
import app.stats.ScaledItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class ItemBindingImpl extends ItemBinding {

    public final RelativeLayout root;
    /**
     * Bits: 1 item, 2 binder, 4 factory, 8 click listener, 16 title, 32 enabled, 64 icon, 128 full
     * refresh; executeBindings also adds bits 256 to 0x800 to record the enabled branch.
     */
    public long dirtyFlags;

    public ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are mapped once and handed over, since the mapping must happen before the super call.
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Mapped index 2 is the icon, 1 the label and 0 the root.
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Item property ids select the bit of the view they feed: 198 the click listener, 359 the
     * title, 54 enabled and 120 the icon. Binder property 326 sets bit 4 like a FactoryCache
     * change, so the scale is recomputed; unknown ids leave changed false and no rebind is
     * requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                FactoryCache factoryCache = (FactoryCache) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            ContentBinder contentBinder = (ContentBinder) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (fieldId != 326) {
                return changed;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        ActionItem actionItem = (ActionItem) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 359) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 120) {
            return changed;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Id 107 routes to setState and 371 to setModel; any other id returns false.
        if (107 == variableId) {
            setState((ActionItem) obj);
        } else if (371 != variableId) {
            return false;
        } else {
            setModel((ContentBinder) obj);
        }
        return true;
    }

    @Override // app.binding.list.ItemBinding
    public final void setState(ActionItem actionItem) {
        // Registering before storing lets later property changes on this item reach onFieldChange
        // through slot 0; null unregisters the slot.
        updateRegistration(0, actionItem);
        this.state = actionItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override // app.binding.list.ItemBinding
    public final void setModel(ContentBinder contentBinder) {
        updateRegistration(1, contentBinder);
        this.model = contentBinder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItem actionItem = this.state;
        ContentBinder contentBinder = this.model;
        ScaledItem missingItem = null;
        View.OnClickListener onClickListener;
        Drawable iconDrawable;
        boolean showArrow;
        boolean hasState;
        CharSequence text;
        Drawable endDrawable;
        // 0xff covers bits 1 to 128; when none of them is set, the item-derived values default to
        // null or false.
        if ((0xffL & dirty) != 0L) {
            onClickListener = (dirty & 0x89L) != 0L && actionItem != null ? actionItem.clickListener : null;
            iconDrawable = (dirty & 0xc1L) != 0L && actionItem != null ? actionItem.icon : null;
            // 0xa3 is 128|32|2|1: the enabled state feeds the end drawable and, together with the
            // binder, the padding.
            if ((dirty & 0xa3L) != 0L) {
                if (actionItem != null) {
                    showArrow = actionItem.enabled;
                } else {
                    showArrow = false;
                }
                if ((dirty & 0xa1L) != 0L) {
                    dirty |= showArrow ? 512L : 256L;
                }
                if ((dirty & 0xa3L) != 0L) {
                    if (showArrow) {
                        // 0x800 marks an enabled item and later gates the start padding computed
                        // from the binder's activity.
                        dirty |= 0x800L;
                    } else {
                        dirty |= 0x400L;
                    }
                }
                if ((dirty & 0xa1L) != 0L) {
                    Context context = this.label.getContext();
                    if (showArrow) {
                        endDrawable = AppCompatResources.getDrawable(context, R.drawable._ic_arrow_right_16);
                    } else {
                        endDrawable = AppCompatResources.getDrawable(context, R.drawable._ic_empty_8sp);
                    }
                } else {
                    endDrawable = null;
                }
            } else {
                showArrow = false;
                endDrawable = null;
            }
            // hasState is true only when an item is set, so a null item passes false to
            // setVisibleOrGone.
            hasState = (dirty & 0x81L) != 0L && actionItem != null;
            if ((dirty & 0x91L) != 0L && actionItem != null) {
                text = actionItem.title;
            } else {
                text = null;
            }
        } else {
            onClickListener = null;
            iconDrawable = null;
            text = null;
            endDrawable = null;
            showArrow = false;
            hasState = false;
        }
        float noPadding = 0.0F;
        // 0x87 is 128|4|2|1: the scale depends on the item, the binder and its factory cache.
        long scaleDirty = dirty & 0x87L;
        int touchState;
        float scale;
        if (scaleDirty != 0L) {
            // touchState is computed only when 0x83 (128|2|1) matches and a binder exists;
            // otherwise it is 0.
            touchState = (dirty & 0x83L) != 0L && contentBinder != null
                    ? ContentBinder.touchStateOf(R.id._a_extend_fab_touch, actionItem) : 0;
            FactoryCache factoryCache;
            if (contentBinder != null) {
                factoryCache = contentBinder.factory;
            } else {
                factoryCache = null;
            }
            // Re-points slot 2 at the current binder's cache, so replacing the binder moves the
            // observer; a null binder passes null.
            updateRegistration(2, factoryCache);
            ScaledItem factoryItem;
            if (factoryCache != null) {
                factoryItem = (ScaledItem) factoryCache.get(R.id._a_extend_fab_touch);
            } else {
                factoryItem = null;
            }
            // The cached ScaledItem for the touch id yields a per-item ScaledItem, and its lerp
            // between 1 and 1.2 gives the icon scale; if either lookup finds nothing, the scale is
            // 0.
            ScaledItem scaledItem = factoryItem != null ? factoryItem.itemFor(actionItem) : missingItem;
            if (scaledItem != null) {
                scale = scaledItem.lerp(1, 1.2F);
            } else {
                scale = 0.0F;
            }
        } else {
            scale = 0.0F;
            touchState = 0;
        }
        float arrowPadding;
        // The padding needs the binder's activity for its display metrics; e.g. at a scaledDensity
        // of 2.625, 4sp is 10.5 px and the int cast gives 10.
        if ((0x800L & dirty) != 0L && contentBinder != null) {
            androidx.appcompat.app.AppCompatActivity activity = contentBinder.context;
            // 4sp, truncated to whole pixels
            arrowPadding = (int) TypedValue.applyDimension(2, 4.0F, activity.getResources().getDisplayMetrics());
        } else {
            arrowPadding = 0.0F;
        }
        long paddingDirty = 0xa3L & dirty;
        // Example: an enabled item with bit 32 dirty gives showArrow true and a paddingStart of 10
        // at the density above; a disabled one gives 0.
        float paddingStart = paddingDirty != 0L ? showArrow ? arrowPadding : noPadding : 0.0F;
        if ((0xc1L & dirty) != 0L) {
            this.icon.setImageDrawable(iconDrawable);
        }
        // setScaleX and setScaleY exist only from API 11, hence the build check.
        if (scaleDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.icon.setScaleX(scale);
            this.icon.setScaleY(scale);
        }
        if ((dirty & 0x81L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.root, hasState);
        }
        if ((0x89L & dirty) != 0L) {
            this.root.setOnClickListener(onClickListener);
        }
        if ((dirty & 0x83L) != 0L) {
            TouchFeedbackBinding.bindTouchFeedback(this.root, touchState, false);
        }
        if ((dirty & 0x91L) != 0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        // 0xa1 is 128|32|1: the end drawable is replaced when the item or its enabled flag
        // changes, with the empty drawable passed alongside it.
        if ((dirty & 0xa1L) != 0L) {
            TextView label = this.label;
            CompoundDrawableBindings.setCompoundDrawablesTinted(label, null, null, endDrawable, AppCompatResources.getDrawable(label.getContext(), R.drawable._ic_empty_8sp), null);
        }
        if (paddingDirty != 0L) {
            View view = this.label;
            Float valueOf = paddingStart;
            int paddingTop = view.getPaddingTop();
            int paddingBottom = view.getPaddingBottom();
            // Only the start padding is recomputed; the top, end and bottom are read from the view
            // and written back unchanged.
            view.setPaddingRelative(LayoutBindings.resolveDimension(view.getPaddingStart(), valueOf), paddingTop, view.getPaddingEnd(), paddingBottom);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 belongs to every mask, so the next pass recomputes every value.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }
}
