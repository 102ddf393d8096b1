/*
 * Binds a notification row: the app name, relative time and summary of a NotificationItem go into
 * three TextViews. setVariable and onFieldChange OR bits into dirtyFlags, and invalidateAll sets
 * bit 32. executeBindings snapshots and clears the mask under the lock, then rewrites only the
 * texts whose masks it hits. The divider and the split view are located through idMap rather than
 * by tags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.list.BaseItemBinding;
import app.model.ContentBinder;
import app.rule2.NotificationItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class ItemSplitBinding extends BaseItemBinding {
    /**
     * Maps view ids to slots in the mapped-view array, the divider to 4 and the split view to 5,
     * matching the casts in the constructor.
     */
    public static final SparseIntArray idMap;
    /**
     * Bits: 1 view model, 2 whole item, 4 field 28, 8 field 359, 16 field 170, 32 full invalidate.
     */
    public long dirtyFlags;
    public ContentBinder viewModel;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ItemSplitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six views are collected, two of them found through idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ItemSplitBinding.idMap));
    }

    private ItemSplitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapToLayout) {
        super(root, (View) mapToLayout[4], (TextView) mapToLayout[1], (TextView) mapToLayout[5], bindingComponent);
        // Overwritten to 32 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ((TextView) this.nameView).setTag(null);
        ((ConstraintLayout) mapToLayout[0]).setTag(null);
        this.primaryText = (TextView) mapToLayout[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) mapToLayout[3];
        this.secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int fieldId) {
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final NotificationItem item = (NotificationItem) o;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
            } else if (fieldId == 28) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
            } else if (fieldId == 359) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
            } else {
                if (fieldId != 170) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
            }
            return true;
        }
        final ContentBinder binder = (ContentBinder) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (371 == n) {
            // Stored without registering a listener or setting a dirty bit, so no rebind follows.
            this.viewModel = (ContentBinder) o;
        } else if (370 == n) {
            final NotificationItem itemModel = (NotificationItem) o;
            // Slot 1 observes the item, so its property changes arrive in onFieldChange; bit 2
            // rewrites all three texts.
            this.updateRegistration(1, itemModel);
            this.viewState = itemModel;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            this.notifyPropertyChanged(370);
            this.requestRebind();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NotificationItem item = (NotificationItem) this.viewState;
        String name = null;
        CharSequence text = null;
        String subText = null;
        // 62 covers bits 2 through 32. Each text then has its own mask: 42 = 32|8|2 for relative
        // time, 50 = 32|16|2 for summary, and 38 = 32|4|2 for app name. A change to field 359
        // alone (8) rewrites only the relative time.
        if ((dirtyFlags & 62L) != 0L) {
            // With a null item the values stay null and are still written to the views.
            if ((dirtyFlags & 42L) != 0L && item != null) {
                text = item.relativeTime;
            }
            if ((dirtyFlags & 50L) != 0L && item != null) {
                subText = item.summary;
            }
            if ((dirtyFlags & 38L) != 0L && item != null) {
                name = item.appName;
            }
        }
        if ((dirtyFlags & 38L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.nameView, name);
        }
        if ((dirtyFlags & 42L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, text);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, subText);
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
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    static {
        (idMap = new SparseIntArray()).put(R.id.divider, 4);
        ItemSplitBinding.idMap.put(R.id.app_split, 5);
    }
}
