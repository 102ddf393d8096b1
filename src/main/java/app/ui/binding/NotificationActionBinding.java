/*
 * Binds one ImageButton to a notification action. The action's icon is loaded with a string read
 * from the view model and becomes the button image. The action title becomes the content
 * description, the view model's action info supplies the tint color, and a click launches the
 * action's PendingIntent. setData, setAction and registered field changes only OR bits into
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * re-evaluates each group of view properties whose mask intersects them.
 */
package app.ui.binding;

import android.app.Notification;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import app.binding.DrawableCompatWrapper;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.drawable.IconLoader;
import app.model.ContentBinder;
import app.lormevia.NotificationViewModel;
import app.notification2.MediaNotificationItem;
import app.util.MiscUtils;

public final class NotificationActionBinding extends ActionBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Click id 1; onItemClick ignores the id and works from the current data and action.
     */
    @NonNull
    public final IndexedClickListener clickListener;
    @NonNull
    public final ImageButton actionButton;
    // Bit set of bindings that still have to be re-evaluated.
    public long dirtyFlags;

    public NotificationActionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(root, bindingComponent);
        // All bits are set until invalidateAll below replaces them with the full-refresh bit 0x40.
        dirtyFlags = -1L;
        // Only one view is mapped: the ImageButton at index 0.
        final Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        (this.actionButton = (ImageButton) objects[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear happen under the lock, so a bit set during this pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NotificationViewModel dataItem = this.data;
        final Notification.Action action = this.action;
        int colorInt = 0;
        CharSequence contentDescription = null;
        String iconColor = null;
        boolean visible = false;
        Drawable icon = null;
        boolean hasAction = false;
        // 0x7B covers every input that reaches the view model or action: 0x1 and 0x20 action info,
        // 0x2 data, 0x8 the observable string, 0x10 action and 0x40 refresh.
        if ((0x7BL & dirtyFlags) != 0x0L) {
            if ((0x63L & dirtyFlags) != 0x0L) {
                MediaNotificationItem actionInfo;
                if (dataItem != null) {
                    actionInfo = dataItem.actionInfo;
                }
                else {
                    actionInfo = null;
                }
                // Re-registering on each pass moves the watch to the current actionInfo object, or
                // drops it when data or actionInfo is null, so later changes arrive at local id 0.
                this.updateRegistration(0, actionInfo);
                if (actionInfo != null) {
                    // Without action info, colorInt stays 0 and the tint below is built from color
                    // value 0.
                    colorInt = actionInfo.tintColor;
                }
            }
            if ((dirtyFlags & 0x5AL) != 0x0L) {
                ObservableField updateSignal = null;
                if (dataItem != null) {
                    updateSignal = dataItem.rowV7ViewListener;
                }
                // The observable at local id 3 is re-registered the same way; its string is passed
                // as the third argument to the icon loader.
                this.updateRegistration(3, updateSignal);
                if (updateSignal != null) {
                    iconColor = (String) updateSignal.get();
                }
            }
        }
        if ((dirtyFlags & 0x5AL) != 0x0L) {
            // The title is read only on an action change or a full refresh, matching the 0x50
            // guard on the setter below.
            if ((dirtyFlags & 0x50L) != 0x0L && action != null) {
                contentDescription = action.title;
            }
            if (action != null) {
                hasAction = true;
            }
            else {
                hasAction = false;
            }
            if ((dirtyFlags & 0x5AL) != 0x0L) {
                if (hasAction) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // With no action, the loader receives a null icon.
            final Icon actionIcon = hasAction ? DrawableCompatWrapper.actionIcon(action) : null;
            icon = IconLoader.loadIcon(this.getRoot().getContext(), actionIcon, iconColor);
        }
        // The button is only shown for an action that yields a drawable.
        if ((dirtyFlags & 0x5AL) != 0x0L && hasAction) {
            // Bit 0x100 is always set when an action exists, so visibility reduces to icon !=
            // null. Example: an action with a null drawable leaves visible false, and a null
            // action also leaves it false.
            visible = (dirtyFlags & 0x100L) != 0x0L && icon != null;
        }
        if ((dirtyFlags & 0x5AL) != 0x0L) {
            LayoutBindings.setVisibleOrGone(this.actionButton, visible);
            this.actionButton.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x63L) != 0x0L) {
            // setImageTintList exists only from API 21, so older builds keep the untinted
            // drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setImageTintList(ColorStateList.valueOf(colorInt));
            }
        }
        // The listener is constant, so it is attached once per full refresh.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener) this.clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(contentDescription);
            }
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
            // 0x40 is in every mask tested by executeBindings, so one refresh re-applies all
            // button properties.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local id given to updateRegistration: 0 is action info, 1 is data and 3 is the
        // observable string.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelUpdateSignal((StringObservable) o, n2);
            }
            case 2: {
                return this.onChangeViewModel((ContentBinder) o, n2);
            }
            case 1: {
                return this.onChangeData((NotificationViewModel) o, n2);
            }
            case 0: {
                return this.onChangeDataActionInfo((MediaNotificationItem) o, n2);
            }
        }
    }

    private boolean onChangeViewModelUpdateSignal(final StringObservable o, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModel(final ContentBinder o, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 (the whole data object) sets 0x2. Field 168 sets 0x1, the same bit as an actionInfo
     * change, so it only re-reads actionInfo and refreshes the tint.
     */
    private boolean onChangeData(NotificationViewModel action, final int value) {
        if (value == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        }
        else {
            if (value != 168) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        return true;
    }

    /**
     * Field 0 sets 0x1 and field 343 sets 0x20; both bits fall only in the 0x63 mask, which
     * refreshes the tint.
     */
    private boolean onChangeDataActionInfo(MediaNotificationItem action, final int value) {
        if (value == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else {
            if (value != 343) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Each known variable id goes through its setter so that the matching dirty bit and rebind
        // follow; an unknown id returns false.
        if (285 == n) {
            this.setData((NotificationViewModel) o);
        }
        else if (4 == n) {
            this.setAction((Notification.Action) o);
        }
        else {
            if (371 != n) {
                return false;
            }
            this.setViewModel((ContentBinder) o);
        }
        return true;
    }

    @Override
    public final void setAction(@Nullable final Notification.Action action) {
        // The action is not observable, so it is not registered; bit 0x10 refreshes the image,
        // visibility and content description.
        this.action = action;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setData(@Nullable final NotificationViewModel dataItem) {
        // Registering first makes field changes on the new data object report under local id 1 and
        // drops the watch on the previous one.
        this.updateRegistration(1, dataItem);
        this.data = dataItem;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(285);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final ContentBinder contentBinder) {
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final NotificationViewModel dataItem = this.data;
        final Notification.Action action = this.action;
        // The launch happens only when data, its action info and the action are all non-null;
        // otherwise the click does nothing.
        if (dataItem != null) {
            final MediaNotificationItem actionInfo = dataItem.actionInfo;
            if (actionInfo != null) {
                if (action != null) {
                    // Passes the clicked view and the action info's notificationInfo along with
                    // the action's intent.
                    MiscUtils.launchPendingIntent(view, action.actionIntent, actionInfo.notificationInfo);
                }
            }
        }
    }
}
