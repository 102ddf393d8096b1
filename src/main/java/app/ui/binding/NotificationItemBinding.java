/*
 * Binds one notification row: the app name, time text and summary come from a NotificationItem.
 * Two IndexedClickListener instances route row clicks and restore-button clicks back into
 * onItemClick, which uses the NotificationPage for its activity, adapter and refresh flag.
 * onFieldChange and setVariable set bits in mDirtyFlags, and the rebind they request runs
 * executeBindings, which updates only the views those bits cover. invalidateAll sets the one bit
 * that also wires the listeners, tooltip and button layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import app.launcher.actions.NotificationDetailActivity;
import app.databinding.LayoutBinding;
import app.lifecycle.ManagedComponent;
import app.model.ContentBinder;
import app.picker.NotificationItem;
import app.picker.NotificationPage;
import app.notification5.NotificationRecord;
import app.notification.RemovedKeyTracker;
import app.view.BaseActivity;

import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NotificationItemBinding extends LayoutBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Maps the ids of views with no binding expression to their slots in the mapBindings array:
     * the divider goes to 5 and the app split to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView messageView;
    public final IndexedClickListener mboundView2;
    public final IndexedClickListener mboundView5;
    /**
     * Pending-update bits: 0x1 label, 0x2 data replaced, 0x4 extra replaced, and 0x8, 0x10 and
     * 0x20 for data properties 28, 359 and 170. 0x40 is a full rebind. Every access is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags;
    public ContentBinder label;
    public NotificationItem data;
    public NotificationPage extra;

    static {
        sViewsWithIds = new SparseIntArray();
        NotificationItemBinding.sViewsWithIds.put(R.id.divider, 5);
        NotificationItemBinding.sViewsWithIds.put(R.id.app_split, 6);
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View inflate) {
        // mapBindings collects the 7 views of the inflated tree into an array indexed by slot,
        // using sViewsWithIds for the views found by id.
        this(bindingComponent, inflate, ViewDataBinding.mapBindings(bindingComponent, inflate, 7, null, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View inflate, Object[] mapBindings) {
        super(bindingComponent, inflate, 3, (TextView) mapBindings[2], (TextView) mapBindings[6], (ImageButton) mapBindings[1], (View) mapBindings[5]);
        // With all bits set, hasPendingBindings is true while construction runs; invalidateAll
        // below replaces this with the full-rebind bit.
        this.mDirtyFlags = -1;
        ((TextView) this.primaryView).setTag(null);
        ((ImageButton) this.tertiaryView).setTag(null);
        this.root = (ConstraintLayout) mapBindings[0];
        this.root.setTag(null);
        (this.titleView = (TextView) mapBindings[3]).setTag(null);
        (this.messageView = (TextView) mapBindings[4]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        inflate.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the cases onItemClick switches on: 1 for the row and 2 for the restore
        // button.
        this.mboundView2 = new IndexedClickListener(this, 1);
        this.mboundView5 = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    // n is the local field id, n2 the changed property id
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Records which texts need rewriting when an observed object fires, and returns true when
        // the change was handled. For data, property 0 means the whole object changed, so it sets
        // the same 0x2 bit as replacing it and every text is rewritten. Properties 28, 359 and 170
        // each set a narrower bit, and any other property returns false.
        switch (n) {
            default:
                return false;
            case 0: {
                final ContentBinder label = (ContentBinder) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final NotificationItem data = (NotificationItem) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                } else if (n2 == 28) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                } else if (n2 == 359) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    if (n2 != 170) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                }
                return true;
            }
            case 2: {
                final NotificationPage extra = (NotificationPage) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // label is only stored: it is not registered for change callbacks, and no rebind is
        // requested here.
        if (371 == n) {
            this.label = (ContentBinder) o;
            return true;
        }
        if (370 == n) {
            // Registering under local field 1 moves the property listener from the old item to the
            // new one, so onFieldChange case 1 fires for this item only.
            this.updateRegistration(1, (NotificationItem) o);
            this.data = (NotificationItem) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(370);
            this.requestRebind();
            return true;
        }
        if (101 == n) {
            this.updateRegistration(2, (NotificationPage) o);
            this.extra = (NotificationPage) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(101);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Both cases read the current data and extra and do nothing unless both are set, so a
        // click before setVariable has supplied them is ignored.
        switch (n) {
            case 1: {
                // row click opens the notification detail
                final NotificationItem data = (NotificationItem) this.data;
                final ManagedComponent extra = (NotificationPage) this.extra;
                if (extra != null && data != null) {
                    final NotificationRecord notification = data.notification;
                    final BaseActivity context = extra.context;
                    context.startActivity(NotificationDetailActivity.createIntent(context, notification, false));
                }
                return;
            }
            case 2: {
                // restore button brings the dismissed notification back
                final NotificationItem data = (NotificationItem) this.data;
                final NotificationPage notificationPage = (NotificationPage) this.extra;
                if (notificationPage != null && data != null) {
                    final NotificationRecord notification = data.notification;
                    final RemovedKeyTracker tracker = RemovedKeyTracker.INSTANCE;
                    final String key = notification.key;
                    // The key leaves the in-memory set and the whole set is written back to
                    // storage first. The adapter reload, the toast and the needsRefresh flag
                    // follow after that.
                    tracker.dismissedKeys.remove(key);
                    tracker.storage.putStringSet("fe5RV", tracker.dismissedKeys);
                    notificationPage.adapter.loadItems();
                    ToastUtils.showToast(notificationPage.context, R.string.toast_restore_notification_item);
                    notificationPage.needsRefresh = true;
                }
                return;
            }
            default: {}
        }
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means any change reported during this pass
        // sets fresh bits for the next pass.
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final NotificationItem data = (NotificationItem) this.data;
        String appName = null;
        CharSequence timeText;
        String summary;
        // 0x7a covers every bit that can change a text. Each text is read only when its own mask
        // matches, and a null data leaves that text null.
        if ((0x7aL & mDirtyFlags) != 0x0L) {
            // Example: a change of property 359 sets 0x10. 0x52 & 0x10 is nonzero, so timeText is
            // read. The masks 0x62 and 0x4a miss that bit, so summary and appName are not read and
            // their views are left untouched below.
            timeText = (mDirtyFlags & 0x52L) != 0x0L && data != null ? data.timeText : null;
            summary = (mDirtyFlags & 0x62L) != 0x0L && data != null ? data.summary : null;
            if ((mDirtyFlags & 0x4aL) != 0x0L && data != null) {
                appName = data.appName;
            }
        } else {
            timeText = null;
            summary = null;
        }
        if ((mDirtyFlags & 0x4aL) != 0x0L) {
            TextViewBindingAdapter.setText((TextView) this.primaryView, appName);
        }
        // Only invalidateAll sets 0x40, so the listeners, tooltip and button layout are applied on
        // a full rebind and not on each data change.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            ((ImageButton) this.tertiaryView).setOnClickListener((View.OnClickListener) this.mboundView5);
            TooltipCompat.setTooltipText((ImageButton) this.tertiaryView, ((ImageButton) this.tertiaryView).getResources().getString(R.string.btn_restore_notification_item));
            // The value passed is 1.5 times activity_horizontal_margin, for example 24 pixels when
            // that dimension resolves to 16.
            LayoutBindings.setMarginsAndSize((ImageButton) this.tertiaryView, null, null, null, ((ImageButton) this.tertiaryView).getResources().getDimension(R.dimen.activity_horizontal_margin) * 1.5f, null, null);
            this.root.setOnClickListener((View.OnClickListener) this.mboundView2);
        }
        if ((mDirtyFlags & 0x52L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, timeText);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            TextViewBindingAdapter.setText(this.messageView, (CharSequence) summary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // 64 is 0x40, which every mask in executeBindings includes, so the next pass rewrites all
        // texts and wires the click handling.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
