/*
 * Binds one notification action to a single TextView that is the whole layout. The text takes the
 * media item's tint color and the action title. It is shown only when an action is set, its icon
 * cannot be loaded for the package name, and the title is not empty, so a loadable icon keeps the
 * text hidden. Setters and observed changes OR bits into dirtyFlags; executeBindings clears them
 * and applies the masked updates. A click passes the action's intent and the media item's
 * notification info to MiscUtils.launchPendingIntent.
 */
package app.ui.binding;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.DrawableCompatWrapper;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.drawable.IconLoader;
import app.lormevia.NotificationViewModel;
import app.model.ContentBinder;
import app.notification2.MediaNotificationItem;
import app.util.MiscUtils;

public final class NotificationActionBinding3
        extends NotificationActionBinding2
        implements IndexedClickListener.OnItemClickCallback {
    /**
     * Bits: 1 is the media object or model field 168, 2 model, 4 content, 8 the package-name
     * value, 0x10 action, 0x20 media field 343, 0x40 full invalidation. Bits 0x80 to 0x400 are
     * added only to the local copy in executeBindings to carry the icon and action results.
     */
    public long dirtyFlags = -1L;
    public final TextView actionText;
    public final IndexedClickListener clickListener;

    public NotificationActionBinding3(DataBindingComponent component,
                                      View view) {
        // Only one view is collected: the root TextView itself at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    // Takes the views already collected from the layout.
    private NotificationActionBinding3(DataBindingComponent component,
                                       View view,
                                       Object[] bindings) {
        super(view, component);
        this.actionText = ((TextView) bindings[0]);
        this.actionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener forwards clicks to onItemClick with id 1; executeBindings attaches it only
        // on a full-invalidation pass.
        this.clickListener = new IndexedClickListener(NotificationActionBinding3.this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MediaNotificationItem media = (MediaNotificationItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    if (fieldId != 343) {
                        return false;
                    }

                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                }
                break;
            case 1:
                NotificationViewModel model = (NotificationViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    if (fieldId != 168) {
                        return false;
                    }

                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                }
                break;
            case 2:
                ContentBinder content = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // No mask in executeBindings includes bit 4, so a content change only
                        // makes hasPendingBindings return true.
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                StringObservable packageName = (StringObservable) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (285 == variableId) {
            setActionData((NotificationViewModel) value);
        } else if (4 == variableId) {
            setNotificationAction((Notification.Action) value);
        } else {
            if (371 != variableId) {
                return false;
            }

            // Id 371 is accepted but the value is dropped, and setStatus below is empty, so
            // content never reaches this binding.
            ContentBinder content = (ContentBinder) value;
        }
        return true;
    }

    @Override
    public final void setNotificationAction(Notification.Action action) {
        this.notificationAction = action;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setActionData(NotificationViewModel model) {
        this.updateRegistration(1, model);
        this.actionData = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(285);
        this.requestRebind();
    }

    @Override
    public final void setStatus(ContentBinder content) {
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Nothing happens unless the model, its media item and the action are all present; the
        // index is ignored because only one view has this listener.
        NotificationViewModel model = this.actionData;
        Notification.Action action = this.notificationAction;
        if ((model != null ? 1 : 0) != 0) {
            MediaNotificationItem media = model.actionInfo;
            if ((media != null ? 1 : 0) != 0) {
                if (action != null) {
                    MiscUtils.launchPendingIntent(view, action.actionIntent, media.notificationInfo);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationViewModel data = this.actionData;
        Notification.Action action = this.notificationAction;
        int itemTintColor = 0;
        CharSequence text = null;
        boolean hasAction = false;
        boolean iconMissing = false;

        // 0x63 covers media, model, media field 343 and invalidation; slot 0 is re-registered to
        // the current data.actionInfo so later media changes reach onFieldChange.
        if ((flags & 0x63L) != 0L) {
            MediaNotificationItem media = null;
            if (data != null) {
                media = data.actionInfo;
            }
            updateRegistration(0, media);
            if (media != null) {
                itemTintColor = media.tintColor;
            }
        }

        // 0x5a covers the model, package name, action and invalidation; the result is recorded as
        // 0x400 or 0x200 in the local flags, so the icon step below runs only with an action.
        if ((flags & 0x5aL) != 0L) {
            if ((flags & 0x50L) != 0L) {
                if (action != null) {
                    text = action.title;
                }
            }

            hasAction = action != null;
            if (hasAction) {
                flags |= 0x400L;
            } else {
                flags |= 0x200L;
            }
        }

        if ((flags & 0x400L) != 0L) {
            Icon icon = null;
            if (action != null) {
                icon = DrawableCompatWrapper.actionIcon(action);
            }
            ObservableField packageNameField = null;
            if (data != null) {
                packageNameField = data.rowV7ViewListener;
            }
            // Slot 3 follows the model's package-name field, so a change to its value sets bit 8
            // and reruns the visibility step.
            updateRegistration(3, packageNameField);
            String packageName = null;
            if (packageNameField != null) {
                packageName = (String) packageNameField.get();
            }
            // The icon counts as missing when loadIcon returns null for it with the root view's
            // context and the package name.
            iconMissing = IconLoader.loadIcon(this.getRoot().getContext(), icon, packageName) == null;
        }

        // Example: an action whose icon fails to load and whose title is "Play" gives iconMissing
        // true, adds 0x100, sets hasTitle true, and passes true to setVisibleOrGone; if the icon
        // loads, false is passed.
        if ((flags & 0x5aL) != 0L) {
            if (!hasAction) {
                iconMissing = false;
            }

            if (iconMissing) {
                flags |= 0x100L;
            } else {
                flags |= 0x80L;
            }
        } else {
            iconMissing = false;
        }

        boolean hasTitle = false;
        // The title is read again here so the emptiness check works even when the 0x50 branch
        // above did not read it.
        if ((flags & 0x100L) != 0L) {
            if (action != null) {
                text = action.title;
            }
            hasTitle = !TextUtils.isEmpty(text);
        }

        boolean visible = false;
        if ((flags & 0x5aL) != 0L) {
            if (iconMissing) {
                visible = hasTitle;
            }
        }

        if ((flags & 0x5aL) != 0L)
            LayoutBindings.setVisibleOrGone(this.actionText, visible);

        if ((flags & 0x50L) != 0L)
            TextViewBindingAdapter.setText(this.actionText, text);

        if ((flags & 0x63L) != 0L)
            this.actionText.setTextColor(itemTintColor);

        // Only bit 0x40, set by invalidateAll, attaches the listener, so ordinary changes do not
        // reattach it.
        if ((flags & 0x40L) != 0L)
            this.actionText.setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) lies in every mask used by executeBindings, so the next pass applies every
            // property and attaches the click listener.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

}
