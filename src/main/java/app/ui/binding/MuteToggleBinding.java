/*
 * Binds a toggle button, a TextView inside a FrameLayout, to a MoreNotificationsItem and a host
 * ContentBinder. A click flips the item's loading flag and notifies property 104, which this
 * binding observes, so the next executeBindings swaps the expand or collapse label and arrow icon.
 * Colours, elevation and icon tint come from a Tween taken from the host's factory cache under
 * R.id.a_mute, and a margin comes from the host. Each pass recomputes only what the bits in
 * dirtyFlags cover.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.CompoundDrawableBindings;
import app.binding.LayoutBindings;
import app.binding.list.ContentBinding;
import app.chartdata.RecyclerScreen;
import com.mirotra.nq.R;
import notification.history.MoreNotificationsItem;
import app.model.ContentBinder;
import palette.ColorScheme2;
import androidx.appcompat.content.res.AppCompatResources;
import app.stats.FactoryCache;
import app.view.ActionConsumer;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MuteToggleBinding
        extends ContentBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Bits: 0x1 host replaced, 0x4 item replaced, 0x8 factory cache or host property 17, 0x10 item
     * property 104, 0x20 item property 56, 0x40 item property 57, 0x80 full invalidation; 0x400
     * and 0x800 are set inside executeBindings to pick the expand or collapse string.
     */
    public long dirtyFlags = -1L;
    /**
     * The MoreNotificationsItem set as variable 370; also read by onItemClick.
     */
    public Object model;
    public Object host;
    /**
     * Set as variable 362 without observation or a dirty bit, so assigning it never triggers a
     * rebind.
     */
    public Object screen;
    // click listener
    public final IndexedClickListener clickListener;

    public MuteToggleBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two tagged views: index 0 the FrameLayout, 1 the TextView that becomes the inherited
        // titleView.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private MuteToggleBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1]);
        ((TextView) this.titleView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Created with this binding as callback and id 1 before invalidateAll, so the first full
        // bind attaches a non-null listener to the title.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        boolean changed = false;
        // Slot 0 is the host, 2 the item, 3 the factory cache; a property id without a bit returns
        // false and requests no rebind.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) return false;
                    if (n2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (n2 == 104) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else if (n2 == 56) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    if (n2 != 57) return false;
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                }
                return true;
            }
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            // Host property 17 shares bit 0x8 with the factory cache, so it refreshes elevation,
            // colours and icon but not the margin or text.
            if (n2 != 17) return false;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (371 == n) {
            ContentBinder contentBinder = (ContentBinder) object;
            this.updateRegistration(0, contentBinder);
            this.host = contentBinder;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
            return true;
        }
        if (362 == n) {
            this.screen = (RecyclerScreen) object;
            return true;
        }
        // Variable 370 is the item, observed in slot 2; ids other than 371, 362 and 370 return
        // false.
        if (370 != n) return false;
        MoreNotificationsItem moreItem = (MoreNotificationsItem) object;
        this.updateRegistration(2, moreItem);
        this.model = moreItem;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(370);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int n, View view) {
        // With no item bound the click does nothing.
        MoreNotificationsItem moreItem = (MoreNotificationsItem) this.model;
        if (moreItem != null) {
            // Notifying 104 reaches this binding through slot 2 and sets bit 0x10, which re-reads
            // the tween and rebuilds the label and icon on the next pass.
            moreItem.loading = !moreItem.loading;
            moreItem.notifyPropertyChanged(104);
            // If findFirst yields a RecyclerScreen, it is handed to an ActionConsumer built with 9
            // and the item.
            moreItem.findFirst(RecyclerScreen.class).ifPresent(new ActionConsumer(9, moreItem));
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder contentBinder = (ContentBinder) this.host;
        MoreNotificationsItem moreItem = (MoreNotificationsItem) this.model;
        float margin = 0.0f;
        // 0xdd covers every output that needs the tween: elevation, colours, icon and margin masks
        // are all subsets of it.
        long styleMask = l & 0xddL;
        Interpolation interpolation;
        float f;
        if (styleMask != 0L) {
            FactoryCache bindable = contentBinder != null ? contentBinder.defaultFactory : null;
            // Slot 3 is re-registered each pass to follow the host's current factory cache; a null
            // host or cache leaves the tween null.
            this.updateRegistration(3, bindable);
            if (bindable != null) {
                interpolation = (Tween) bindable.get(R.id.a_mute);
            } else {
                interpolation = null;
            }
            // The tween's blendIntFloat receives 0 and minus half of card_elevation_normal; e.g.
            // an 8 px elevation gives the pair 0 and -4. A null tween gives 0.
            f = (l & 0x89L) != 0L && interpolation != null
                    ? interpolation.blendIntFloat(0, -((TextView) this.titleView).getResources().getDimension(R.dimen.card_elevation_normal) / 2.0f)
                    : 0.0f;
            if ((l & 0x81L) != 0L) {
                if (contentBinder != null) {
                    margin = contentBinder.dpToPx(40.0f);
                }
                // Margin is activity_horizontal_margin plus dpToPx(40); e.g. 48 and 120 give 168,
                // and a null host gives just the dimension.
                margin = ((TextView) this.titleView).getResources().getDimension(R.dimen.activity_horizontal_margin) + margin;
            }
        } else {
            interpolation = null;
            f = 0.0f;
        }
        int backgroundColor;
        int textColor;
        boolean loading;
        Drawable drawable;
        if ((0xfdL & l) != 0L) {
            if (styleMask != 0L) {
                ColorScheme2 colorScheme = moreItem != null ? moreItem.colorScheme : null;
                if ((l & 0xcdL) != 0L) {
                    int backgroundEnd;
                    int backgroundStart;
                    // A null colour scheme makes both ends 0, and a null tween makes the blended
                    // colour 0, which Android reads as fully transparent.
                    if (colorScheme != null) {
                        backgroundEnd = colorScheme.backgroundEnd;
                        backgroundStart = colorScheme.backgroundStart;
                    } else {
                        backgroundEnd = 0;
                        backgroundStart = 0;
                    }
                    backgroundColor = interpolation != null ? interpolation.blendInts(backgroundStart, backgroundEnd) : 0;
                } else {
                    backgroundColor = 0;
                }
                int textStart;
                int textEnd;
                if (colorScheme != null) {
                    textStart = colorScheme.textStart;
                    textEnd = colorScheme.textEnd;
                } else {
                    textEnd = 0;
                    textStart = 0;
                }
                textColor = interpolation != null ? interpolation.blendInts(textStart, textEnd) : 0;
            } else {
                textColor = 0;
                backgroundColor = 0;
            }
            loading = moreItem != null ? moreItem.loading : false;
            // Extra local bits pick which label and icon follow from the loading state.
            if (styleMask != 0L) {
                l |= loading ? 512L : 256L;
            }
            // 0xb4 covers item replacement, its properties 104 and 56, and full invalidation: the
            // cases where the label must be rebuilt.
            if ((l & 0xb4L) != 0L) {
                if (loading) {
                    l |= 0x800L;
                } else {
                    l |= 0x400L;
                }
            }
            if ((l & 0xddL) != 0L) {
                drawable = AppCompatResources.getDrawable(((TextView) this.titleView).getContext(),
                        loading ? R.drawable.ic_expand_less_24 : R.drawable.ic_expand_more_24);
            } else {
                drawable = null;
            }
        } else {
            textColor = 0;
            loading = false;
            backgroundColor = 0;
            drawable = null;
        }
        String collapseText;
        String expandText;
        if ((0xc00L & l) != 0L) {
            // Both strings are formatted with loadedCount (0 without an item); e.g. loading with 5
            // loaded sets bit 0x800 and shows btn_more_collaps formatted with 5.
            int count = moreItem != null ? moreItem.loadedCount : 0;
            collapseText = (l & 0x800L) != 0L
                    ? ((TextView) this.titleView).getResources().getString(R.string.btn_more_collaps, count) : null;
            expandText = (l & 0x400L) != 0L
                    ? ((TextView) this.titleView).getResources().getString(R.string.btn_more_expand, count) : null;
        } else {
            expandText = null;
            collapseText = null;
        }
        long textMask = l & 0xb4L;
        String text = textMask != 0L ? (loading ? collapseText : expandText) : null;
        // The listener is attached only on full invalidation, since the final field never changes.
        if ((l & 0x80L) != 0L) {
            ((TextView) this.titleView).setOnClickListener(this.clickListener);
        }
        if (textMask != 0L) {
            TextViewBindingAdapter.setText((TextView) this.titleView, text);
        }
        if ((l & 0xcdL) != 0L) {
            ((TextView) this.titleView).setTextColor(textColor);
            // setBackgroundTintList and setTranslationZ exist from API 21, so older builds skip
            // tint and elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((TextView) this.titleView).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
        }
        if ((l & 0x89L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            ((TextView) this.titleView).setTranslationZ(f);
        }
        if ((l & 0xddL) != 0L) {
            // The icon is tinted with the same blended text colour and passed as the only non-null
            // drawable argument.
            CompoundDrawableBindings.setCompoundDrawablesTinted((TextView) this.titleView, textColor, null, null, drawable, null);
        }
        if ((l & 0x81L) != 0L) {
            // Only one margin slot is set; the others stay null.
            LayoutBindings.setMarginsAndSize((TextView) this.titleView, null, null, margin, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every output mask and is the only bit that attaches the click
            // listener.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
}
