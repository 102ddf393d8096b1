/*
 * Binds a row with two text views to a `ScrollBarFragment` view state and a `NotificationFragment`
 * item. The row is drawn highlighted, at alpha 1 and scale 1.08, when the view state's
 * `lastScrollTime` equals the item's `hourlyEntry.absHour2`; otherwise it uses alpha 0.6 and scale
 * 1. Observers registered by the setters report changes through `onFieldChange`, which maps each
 * changed property to its own dirty bit. `executeBindings` then updates only the views whose masks
 * match. Bits: 1 view state, 2 extra view, 4 item, 8 view-state field 303, 16/32/64/128 item
 * fields 198/176/89/88, 256 full rebind.
 */
package app.ui.binding;

import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.list.BaseItemBinding;
import app.chartdata.ScrollBarFragment;
import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import app.notification5.HourlyBarEntry;
import app.timeline.NotificationFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class CardRowBinding extends BaseItemBinding {
    /**
     * Starts with all bits set until the constructor's `invalidateAll` sets it to 256; it is
     * guarded by `synchronized (this)` everywhere.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public CardRowBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private CardRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base class receives `bindings[2]` as `nameView` and `bindings[1]` as `valueView`;
        // the count 3 passed up is the number of observer slots used below.
        super(component, root, 3, (TextView) bindings[2], (TextView) bindings[1]);
        ((TextView) this.nameView).setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        ((TextView) this.valueView).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask tested in `executeBindings`, so a full rebind reapplies
            // every view property.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number given to `updateRegistration`: 0 view state, 1 extra
        // view, 2 item.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((ScrollBarFragment) object, fieldId);
            case 1:
                return onChangeExtraView((ContentBinder) object, fieldId);
            case 2:
                return onChangeIconView((NotificationFragment) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewState(ScrollBarFragment viewState, int fieldId) {
        // Field id 0 means the whole object changed, so the broad bit is set; field 303 sets only
        // bit 8, which lies only in mask 301, so just the highlight is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 303) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeExtraView(ContentBinder extraView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Giving each property its own bit lets a single property change touch one view: 198 → 16
     * (click listener), 176 → 32 (highlight), 89 → 64 (title), 88 → 128 (summary).
     */
    private boolean onChangeIconView(NotificationFragment iconView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 88) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (297 == variableId) {
            setViewState((ScrollBarFragment) variable);
        } else if (371 == variableId) {
            // Unlike the other two variables, `extraView` is assigned without an observer
            // registration, dirty bit or rebind request.
            this.extraView = (ContentBinder) variable;
        } else if (370 != variableId) {
            return false;
        } else {
            setIconView((NotificationFragment) variable);
        }
        return true;
    }

    public void setViewState(ScrollBarFragment ViewState) {
        // Registering in slot 0 swaps any observer on the previous view state for one on the new
        // value, so its later property changes arrive as `onFieldChange(0, …)`.
        updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(297);
        requestRebind();
    }

    public void setIconView(NotificationFragment IconView) {
        updateRegistration(2, IconView);
        this.iconView = IconView;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScrollBarFragment viewState2 = (ScrollBarFragment) this.viewState;
        NotificationFragment iconView2 = (NotificationFragment) this.iconView;
        // 301 = 256 + 32 + 8 + 4 + 1: the highlight depends on the view state, its field 303, the
        // item and the item's field 176.
        long highlightFlags = dirtyFlags & 301;
        // A null view state, or a pass where the highlight is not dirty, compares with 0.
        long lastScrollTime = highlightFlags != 0 && viewState2 != null ? viewState2.lastScrollTime : 0L;
        String summary = null;
        float scale = 0.0f;
        String title;
        float alpha;
        MenuClickListener iconViewMenuClickListener;
        // 509 is every low bit except 2, so a change to the extra view alone skips all of this
        // work.
        if ((509 & dirtyFlags) != 0) {
            title = (dirtyFlags & 324) != 0 && iconView2 != null ? iconView2.title : null;
            if (highlightFlags != 0) {
                HourlyBarEntry hourlyEntry;
                if (iconView2 != null) {
                    hourlyEntry = iconView2.hourlyEntry;
                } else {
                    hourlyEntry = null;
                }
                // Highlight the row whose hour matches the last scroll position.
                boolean expandIconView = lastScrollTime == (hourlyEntry != null ? hourlyEntry.absHour2 : 0L);
                // The bits 512 to 4096 record which branch was taken; none of the masks tested
                // below reach that high, so they do not change which views are updated.
                if (highlightFlags != 0) {
                    if (expandIconView) {
                        dirtyFlags = (dirtyFlags | 1024) | 4096;
                    } else {
                        dirtyFlags = (dirtyFlags | 512) | 2048;
                    }
                }
                // Example: a `lastScrollTime` of 5 and an `absHour2` of 5 give alpha 1 and scale
                // 1.08; an `absHour2` of 7 gives 0.6 and 1.0. A missing view state and a missing
                // entry both compare as 0 and so count as a match.
                alpha = expandIconView ? 1.0f : 0.6f;
                scale = expandIconView ? 1.08f : 1.0f;
            } else {
                // These zeros are never applied, because the update at the end uses the same mask
                // 301 that was just found clear.
                alpha = 0.0f;
            }
            summary = (dirtyFlags & 388) != 0 && iconView2 != null ? iconView2.summary : null;
            iconViewMenuClickListener = (dirtyFlags & 276) != 0 && iconView2 != null ? iconView2.menuClickListener : null;
        } else {
            title = null;
            scale = 0.0f;
            alpha = 0.0f;
            iconViewMenuClickListener = null;
        }
        if ((dirtyFlags & 388) != 0) {
            // `nameView` shows the item's summary (mask 388 = 256 + 128 + 4) and `valueView` its
            // title (mask 324 = 256 + 64 + 4); a null item clears both texts.
            TextViewBindingAdapter.setText((TextView) this.nameView, summary);
        }
        if ((dirtyFlags & 276) != 0) {
            // Mask 276 = 256 + 16 + 4; a null item or a null listener leaves the row with no click
            // listener.
            this.rootLayout.setOnClickListener(iconViewMenuClickListener);
        }
        // Alpha and scale are applied together so the highlighted row both brightens and enlarges;
        // these setters need API 11.
        if ((dirtyFlags & 301) != 0 && VERSION.SDK_INT >= 11) {
            this.rootLayout.setAlpha(alpha);
            this.rootLayout.setScaleX(scale);
            this.rootLayout.setScaleY(scale);
        }
        if ((dirtyFlags & 324) != 0) {
            TextViewBindingAdapter.setText((TextView) this.valueView, title);
        }
    }
}
