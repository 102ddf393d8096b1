/*
 * Binds one notification row to a card layout. Two rows arrive through setVariable. itemModel
 * supplies the icon, text, time and title and decides whether the whole card shows. itemState's
 * title is compared case-insensitively with itemModel's to decide whether the icon, subtitle and
 * detail views show. Setters only record dirty bits and request a rebind; executeBindings
 * snapshots and clears them, derives visibility flags and writes only the view groups whose masks
 * are dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.IconCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.IconLoader;
import app.binding.LayoutBindings;
import app.binding.IconLoadTask;
import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;
import app.notification2.NotificationEntries;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.StringUtils;
import com.mirotra.nq.R;

public final class CardItemBinding extends ActionItemBinding {

    /**
     * Bits 1, 2 and 4 mark changes of the observables in slots 0 to 2, bit 8 itemModel, 16
     * itemState and 32 a full invalidate. The field starts with every bit set until the
     * constructor's invalidateAll stores 32.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds five views: index 0 is the ConstraintLayout root, 1 the icon, and 2 to
        // 4 are TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        this.icon.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);

        // The root tag lets this binding be found from the view; invalidateAll schedules the first
        // full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i) {
        switch (localFieldId) {
            case 0: {
                return onChangeStatus((NotificationViewModel) o, i);
            }
            case 1: {
                return onChangeCallback((ContentBinder) o, i);
            }
            case 2: {
                return onChangeConfig((DetailSheet) o, i);
            }
        }
        return false;
    }

    private boolean onChangeStatus(NotificationViewModel notificationViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCallback(ContentBinder contentBinder, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfig(DetailSheet detailSheet, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (285 == variableId) {
            setStatus((NotificationViewModel) variable);
            return true;
        } else if (150 == variableId) {
            setItemModel((NotificationEntries.NotificationRow) variable);
            return true;
        } else if (371 == variableId) {
            setCallback((ContentBinder) variable);
            return true;
        } else if (281 == variableId) {
            setItemState((NotificationEntries.NotificationRow) variable);
            return true;
        } else if (162 == variableId) {
            setConfig((DetailSheet) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setStatus(NotificationViewModel itemStatus) {
    }

    @Override
    public final void setItemModel(NotificationEntries.NotificationRow itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 8 is in both the 40 and 56 masks, because itemModel feeds the card content and
            // also the title comparison.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(150);
        this.requestRebind();
    }

    @Override
    public final void setCallback(ContentBinder callback) {
    }

    @Override
    public final void setItemState(NotificationEntries.NotificationRow itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Bit 16 is only in the 56 mask, so a new itemState reruns the title comparison and
            // the three visibility writes without reloading the icon or the texts.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(281);
        this.requestRebind();
    }

    @Override
    public final void setConfig(DetailSheet config) {
    }

    @Override
    public final void executeBindings() {
        boolean stateTitleIsNull = false;
        boolean stateIsNull = false;
        CharSequence itemModelText = null;
        boolean stateTitleNotEqualsItemModelTitle = false;
        boolean itemModelTextIsNullOrBlankText = false;
        boolean rootVisibleOrGone = false;
        boolean titleVisibleOrGone = false;
        IconCompat itemModelIcon = null;
        CharSequence itemModelTitle = null;
        CharSequence itemModelTime = null;
        long valueToWrite;
        // Read and clear under the lock so that bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            valueToWrite = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationEntries.NotificationRow itemModel = this.itemModel;
        NotificationEntries.NotificationRow itemState = this.itemState;

        // 40 is itemModel (8) plus full invalidate (32). The local bits 256 or 512 record whether
        // the row exists, so the blank-text test runs only for a non-null row.
        if ((valueToWrite & 40L) != 0L) {
            if (itemModel != null) {
                itemModelText = itemModel.text;
                itemModelTitle = itemModel.title;
                itemModelTime = itemModel.time;
                itemModelIcon = itemModel.icon;
            }
            stateIsNull = itemModel == null;
            if ((valueToWrite & 40L) != 0) {
                if (stateIsNull) {
                    valueToWrite |= 512L;
                } else {
                    valueToWrite |= 256L;
                }
            }
        }

        if ((valueToWrite & 56L) != 0L) {
            // Bit 64 is added only when itemState exists, which limits the title comparison below
            // to that case.
            stateTitleIsNull = itemState == null;
            if ((valueToWrite & 56L) != 0) {
                if (stateTitleIsNull) {
                    valueToWrite |= 128L;
                } else {
                    valueToWrite |= 64L;
                }
            }
        }

        if ((valueToWrite & 64L) != 0L) {
            CharSequence stateTitle = itemState != null ? itemState.title : null;
            CharSequence modelTitle = itemModel != null ? itemModel.title : null;
            // The same reference, including both null, counts as equal. Otherwise nulls become
            // empty strings and both titles are lower-cased in the default locale. Example:
            // "Inbox" and "INBOX" match, giving false; "Inbox" and null compare "inbox" with ""
            // and differ, giving true.
            boolean equal = stateTitle == modelTitle;
            if (!equal) {
                if (stateTitle == null) {
                    stateTitle = "";
                }
                stateTitle = stateTitle.toString().toLowerCase();
                if (modelTitle == null) {
                    modelTitle = "";
                }
                String modelLower = modelTitle.toString().toLowerCase();
                equal = stateTitle.equals(modelLower);
            }
            stateTitleNotEqualsItemModelTitle = !equal;
        }
        if ((valueToWrite & 256L) != 0L) {
            itemModelTextIsNullOrBlankText = StringUtils.isNullOrBlankText(itemModelText);
        }
        if ((valueToWrite & 56L) != 0L) {
            // True when there is no itemState or its title differs from the model's; equal titles
            // pass false for the icon, subtitle and detail.
            titleVisibleOrGone = stateTitleIsNull || stateTitleNotEqualsItemModelTitle;
        }
        if ((valueToWrite & 40L) != 0L) {
            // True only for a non-null row whose text StringUtils finds neither null nor blank.
            // For a null row the text flag stays false, but the null check alone already makes
            // this false.
            rootVisibleOrGone = !(itemModel == null | itemModelTextIsNullOrBlankText);
        }

        if ((valueToWrite & 40L) != 0L) {
            ImageView iconView = this.icon;
            CacheFunctionUtil.CachedFunction iconCache = IconLoader.iconCache;
            // A null icon skips loading and clears the view's current drawable.
            if (itemModelIcon != null) {
                IconLoader.loadIconInto(iconView, itemModelIcon, new IconLoadTask(2, itemModelIcon, iconView));
            } else {
                iconView.setImageDrawable(null);
            }

            // The title view gets the row's text and the detail view gets its title. These views
            // are written even when itemModel is null, which clears them.
            LayoutBindings.setVisibleOrGone(mboundView0, rootVisibleOrGone);
            TextViewBindingAdapter.setText(title, itemModelText);
            TextViewBindingAdapter.setText(subtitle, itemModelTime);
            TextViewBindingAdapter.setText(detail, itemModelTitle);
        }
        if ((valueToWrite & 56L) != 0L) {
            // When both groups run, the icon's visibility is set after the icon load above.
            LayoutBindings.setVisibleOrGone(icon, titleVisibleOrGone);
            LayoutBindings.setVisibleOrGone(subtitle, titleVisibleOrGone);
            LayoutBindings.setVisibleOrGone(detail, titleVisibleOrGone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 32, which both masks in executeBindings contain.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
