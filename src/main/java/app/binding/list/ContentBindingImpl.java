/*
 * Binds a ClickItem view model to a ConstraintLayout row with an icon, a title and a subtitle.
 * Five observer slots track the item and its enabled, summary, icon and title observables, and
 * each change sets a dirty bit. executeBindings snapshots and clears the bits, re-reads only the
 * affected values, re-points the slots at the current observables and writes only the views whose
 * mask matches. setVariable installs the item, and invalidateAll forces every view to refresh.
 */
package app.binding.list;

import app.binding.LayoutBindings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pref.ClickItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class ContentBindingImpl extends ContentBinding {

    public final ConstraintLayout root;
    /**
     * Bits: 1 item, 2 enabled, 4 summary, 8 icon, 16 title, 32 click listener, 64 full refresh;
     * 128 and 256 are added only inside executeBindings.
     */
    public long dirtyFlags;

    public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The views are mapped once and handed over, since the mapping must happen before the super call.
    private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot count of 5 matches the slots used in onFieldChange; mapped index 3 is the icon,
        // 2 the title, 1 the subtitle and 0 the root.
        super(5, view, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.dirtyFlags = -1;
        ((ImageView) this.iconView).setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 64, which every view mask in executeBindings includes,
        // so the first pass writes all views.
        invalidateAll();
    }

    /**
     * Slot 0 is the item itself, 1 its enabled flag, 2 the summary, 3 the icon and 4 the title;
     * field 0 on any slot means the whole object changed. A property id on the item maps to the
     * bit of the view it feeds, e.g. 369 sets bit 2 like the enabled slot and 198 sets bit 32 for
     * the click listener. Unknown ids return false, so no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int position, Object obj, int field) {
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            return false;
                        }
                        androidx.databinding.ObservableField titleField = (androidx.databinding.ObservableField) obj;
                        if (field == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        }
                        return false;
                    }
                    androidx.databinding.ObservableField iconField = (androidx.databinding.ObservableField) obj;
                    if (field == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
                androidx.databinding.ObservableField subtitleField = (androidx.databinding.ObservableField) obj;
                if (field == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            androidx.databinding.ObservableBoolean visibleField = (androidx.databinding.ObservableBoolean) obj;
            if (field == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else {
                return false;
            }
        }
        ClickItem clickItem = (ClickItem) obj;
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (field == 369) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (field == 198) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (field == 359) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (field == 170) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (field != 120) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Accepts only id 279. Registering the item in slot 0 before storing it lets its property
     * changes reach onFieldChange, and bit 1 dirties every view mask because each mask includes
     * it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (279 != variableId) {
            return false;
        }
        ClickItem vm = (ClickItem) obj;
        updateRegistration(0, vm);
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(279);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the bits in one synchronized block means a change that arrives
            // mid-pass sets a fresh bit and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = false;
        ClickItem vm = (ClickItem) this.viewModel;
        float marginOffset = 0.0f;
        CharSequence title = null;
        View.OnClickListener onClickListener;
        CharSequence subtitle;
        Drawable drawable;
        // 0x7f covers bits 1 to 64; when none of them is set, every value stays null and no mask
        // below matches.
        if ((dirty & 0x7fL) != 0) {
            // 0x43 is 64|2|1, so a full refresh, a new item or an enabled change re-reads
            // visibility.
            long visibleDirty = dirty & 0x43L;
            if (visibleDirty != 0) {
                androidx.databinding.ObservableBoolean visibleField;
                if (vm != null) {
                    visibleField = vm.enabled;
                } else {
                    visibleField = null;
                }
                // Re-points slot 1 at the current item's enabled observable; with a null item it
                // passes null, so the slot stops observing an earlier item.
                updateRegistration(1, visibleField);
                if (visibleField != null) {
                    visible = visibleField.get();
                }
                if (visibleDirty != 0) {
                    dirty |= visible ? 256L : 128L;
                }
                // Visible rows pass -2 as the last argument of setMarginsAndSize and hidden rows
                // pass 0.
                if (visible) {
                    marginOffset = -2.0f;
                }
            }
            // 0x61 is 64|32|1, so the listener is re-read on a full refresh, a new item or
            // property 198.
            onClickListener = (dirty & 0x61L) != 0 && vm != null ? vm.onClickListener : null;
            // 0x45 is 64|4|1. For example, a summary change sets only bit 4, so only this block
            // and the subtitle write run and the other views are left untouched.
            if ((dirty & 0x45L) != 0) {
                androidx.databinding.ObservableField subtitleField;
                if (vm != null) {
                    subtitleField = vm.summaryText;
                } else {
                    subtitleField = null;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = (CharSequence) subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirty & 0x49L) != 0) {
                androidx.databinding.ObservableField iconField;
                if (vm != null) {
                    iconField = vm.icon;
                } else {
                    iconField = null;
                }
                updateRegistration(3, iconField);
                if (iconField != null) {
                    drawable = (Drawable) iconField.get();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if ((dirty & 0x51L) != 0) {
                androidx.databinding.ObservableField titleField;
                if (vm != null) {
                    titleField = vm.titleText;
                } else {
                    titleField = null;
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = (CharSequence) titleField.get();
                }
            }
        } else {
            title = null;
            onClickListener = null;
            subtitle = null;
            drawable = null;
        }
        // Each view is written only when its mask matches, so the nulls assigned in skipped
        // branches never reach the screen.
        if ((dirty & 0x49L) != 0) {
            ((ImageView) this.iconView).setImageDrawable(drawable);
        }
        if ((dirty & 0x43L) != 0) {
            LayoutBindings.setVisibleOrGone(this.root, visible);
            LayoutBindings.setMarginsAndSize(this.root, null, null, null, null, null, marginOffset);
        }
        if ((dirty & 0x61L) != 0) {
            this.root.setOnClickListener(onClickListener);
        }
        if ((dirty & 0x51L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.titleView, title);
        }
        if ((dirty & 0x45L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.subtitleView, subtitle);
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
            // Bit 64 belongs to every mask, so all five values are re-read and written on the next
            // pass.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }
}
