/*
 * Binds a notification-history row's icon frame, which hosts one included icon binding. Setters
 * and observable callbacks set bits in dirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits and reads the model's header insets, the item's pending-selection flag and
 * the swipe listener. It then updates the frame's start padding, start margin, elevation,
 * visibility and vertical offset. The model and the listener's history item are passed down to the
 * icon binding, which is executed last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.chartdata.RecyclerScreen;
import app.model.ContentBinder;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.stats.InsetsState;
import notification.history.NotificationHistoryItem;

import com.mirotra.nq.R;

public final class NotificationHistoryIconBinding extends NotificationBaseBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    
    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // View index 0 hosts the icon include, which becomes binding slot 1 of the two mapped.
        sIncludedLayouts.setIncludes(0, new String[]{"rv_include_notification_history_icon"}, new int[]{1}, new int[]{R.layout.rv_include_notification_history_icon});
    }
    
    public final ImageBinding iconBinding;
    public final FrameLayout iconContainer;
    /**
     * Bits 0x1 to 0x80 track the model, item, header state, history item, listener and three
     * specific properties. 0x100 means full invalidation. 0x200 and 0x400 are set during
     * executeBindings from the pending-selection flag.
     */
    public long dirtyFlags = -1;
    
    public NotificationHistoryIconBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, NotificationHistoryIconBinding.sIncludedLayouts, null));
    }
    
    private NotificationHistoryIconBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(view, bindingComponent);
        if ((this.iconBinding = (ImageBinding) bindings[1]) != null) {
            this.setContainedBinding(this.iconBinding);
        }
        this.iconContainer = (FrameLayout) bindings[0];
        this.iconContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Besides whole-object changes (fieldId 0), item property 148 gets 0x20 for elevation, and
        // header properties 364 and 327 get 0x40 and 0x80, so a change to one inset reruns only
        // the margin step or only the padding step.
        switch (localFieldId) {
            case 0: {
                final ContentBinder model = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                // Model property 137 shares bit 0x4 with a whole header-state change, which reruns
                // both the padding and the margin steps.
                if (fieldId == 137) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final RecyclerScreen item = (RecyclerScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                if (fieldId == 148) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                final InsetsState headerState = (InsetsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                if (fieldId == 364) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                if (fieldId == 327) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                final NotificationHistoryItem historyItem = (NotificationHistoryItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        boolean b = true;
        if (371 == variableId) {
            this.setModel((ContentBinder) o);
        } else if (362 == variableId) {
            this.setItem((RecyclerScreen) o);
        } else if (272 == variableId) {
            this.setListener((RecyclerScreen.SwipeInfo) o);
        } else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setListener(final RecyclerScreen.SwipeInfo listener) {
        // The listener is stored without updateRegistration, so its offset is read again only when
        // this setter runs or on invalidateAll. Its history item is the one part observed, through
        // slot 3.
        super.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(272);
        super.requestRebind();
    }
    
    @Override
    public final void setItem(final RecyclerScreen item) {
        // Slot 1 registration moves observation to the new item, so its property 148 or
        // whole-object changes dirty this binding.
        this.updateRegistration(1, item);
        super.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(362);
        super.requestRebind();
    }
    
    @Override
    public final void setModel(final ContentBinder model) {
        this.updateRegistration(0, model);
        super.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(371);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ContentBinder model = super.model;
        final RecyclerScreen item = super.item;
        final RecyclerScreen.SwipeInfo listener = super.listener;
        float translation = 0.0f;
        float startPadding;
        float marginStart;
        // 0x1c5 is the union of the margin mask 0x145 and the padding mask 0x185; the header state
        // is read and observed whenever either is dirty.
        if ((0x1c5L & dirtyFlags) != 0L) {
            final long marginDirty = dirtyFlags & 0x145L;
            // The start margin adds a 42 dp offset, converted by the model, to the header's left
            // inset. With left 0 and dpToPx(42) returning 126 the margin is 126; a null model
            // yields 0.
            final float iconLeftMargin = marginDirty != 0L && model != null ? model.dpToPx(42.0f) : 0.0f;
            InsetsState headerState;
            if (model != null) {
                headerState = model.headerState;
            } else {
                headerState = null;
            }
            this.updateRegistration(2, headerState);
            // Start padding copies the header's start inset, or is 0 when the header state is
            // missing or the padding mask is clean.
            startPadding = (dirtyFlags & 0x185L) != 0L && headerState != null ? headerState.startInset : 0.0f;
            marginStart = marginDirty != 0L ? (headerState != null ? headerState.left : 0.0f) + iconLeftMargin : 0.0f;
        } else {
            marginStart = 0.0f;
            startPadding = 0.0f;
        }
        final long elevationDirty = dirtyFlags & 0x122L;
        int elevation;
        if (elevationDirty != 0L) {
            boolean pendingSelect;
            if (item != null) {
                pendingSelect = item.pendingSelect;
            } else {
                pendingSelect = false;
            }
            if (elevationDirty != 0L) {
                dirtyFlags |= pendingSelect ? 1024L : 512L;
            }
            // A pending selection sets elevation to -1 and otherwise 0; it is applied only on API
            // 21 and later, where setElevation exists.
            if (pendingSelect) {
                elevation = -1;
            } else {
                elevation = 0;
            }
        } else {
            elevation = 0;
        }
        final long swipeDirty = dirtyFlags & 0x118L;
        NotificationHistoryItem historyItem;
        boolean alwaysVisible;
        if (swipeDirty != 0L) {
            if ((dirtyFlags & 0x110L) != 0L) {
                // The frame is shown only while a swipe listener is set, and then slides
                // vertically by the listener's offset; with no listener it is gone and the offset
                // is 0.
                alwaysVisible = listener != null;
                if (listener != null) {
                    translation = listener.offset;
                }
            } else {
                alwaysVisible = false;
            }
            if (listener != null) {
                historyItem = listener.item;
            } else {
                historyItem = null;
            }
            // Observing the history item in slot 3 lets its changes resend data to the icon
            // binding without touching visibility, since 0x8 lies outside 0x110.
            this.updateRegistration(3, historyItem);
        } else {
            alwaysVisible = false;
            historyItem = null;
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            // The icon binding gets the model only when the model itself changed or on full
            // invalidation, not on header-inset changes.
            this.iconBinding.setViewModel(model);
        }
        if (swipeDirty != 0L) {
            this.iconBinding.setData(historyItem);
        }
        if ((0x100L & dirtyFlags) != 0L) {
            // Enabling the icon depends on no variable, so it runs only on full invalidation.
            this.iconBinding.setEnabled(true);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.iconContainer, alwaysVisible);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconContainer.setTranslationY(translation);
            }
        }
        if ((dirtyFlags & 0x122L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconContainer.setElevation(elevation);
        }
        if ((dirtyFlags & 0x185L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.iconContainer, startPadding);
        }
        if ((dirtyFlags & 0x145L) != 0L) {
            LayoutBindings.setMarginsAndSize(this.iconContainer, null, null, null, null, null, marginStart);
        }
        // The icon binding runs after receiving the model, data and enabled state from this pass.
        executeBindingsOn(this.iconBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.iconBinding.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask tested in executeBindings, so it alone forces a complete
            // rebind; the icon binding is invalidated as well.
            this.dirtyFlags = 256;
        }
        this.iconBinding.invalidateAll();
        this.requestRebind();
    }
}
