/*
 * Binds a list row that shows two texts of a ScrollTimerItem: startText goes into the name view
 * and rangeText into the value view. setVariable and onFieldChange OR bits into dirtyFlags.
 * executeBindings takes and clears those bits and rewrites only the text views whose masks they
 * hit. A ContentBinder can be set but is never read while binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.list.BaseItemBinding;
import app.model.ContentBinder;
import notification.history.ScrollTimerItem;

public final class GuidelineTextBinding extends BaseItemBinding {
    /**
     * Makes mapBindings place the start guideline, which has no binding expression, at index 3 of
     * the collected views, where the constructor casts it to Guideline.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bits: 1 item object, 2 content object, 4 item field 87, 8 item field 90, 0x10 full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    public ContentBinder content;

    static {
        VIEWS_WITH_IDS.put(R.id.start_guideline, 3);
    }

    public GuidelineTextBinding(DataBindingComponent component,
                                View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    // Takes the views already collected from the layout.
    private GuidelineTextBinding(DataBindingComponent component,
                                 View view,
                                 Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the item and 1 for content. Index 0 is
        // the root ConstraintLayout, and 1 and 2 are the name and value TextViews.
        super(component, view, 2, (TextView) bindings[1], (TextView) bindings[2], (Guideline) bindings[3]);
        ((TextView) this.nameView).setTag(null);
        ((TextView) this.valueView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ScrollTimerItem item = (ScrollTimerItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else if (fieldId == 87) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    if (fieldId != 90) {
                        return false;
                    }

                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                }

                return true;
            case 1:
                ContentBinder content = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 370 binds the item to slot 0 and requests a rebind; ids other than 370 and 371 return
        // false.
        if (370 == variableId) {
            ScrollTimerItem item = (ScrollTimerItem) value;
            updateRegistration(0, item);
            this.viewState = item;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(370);
            this.requestRebind();
        } else {
            if (371 != variableId) {
                return false;
            }

            // Content is only stored, with no registration, dirty bit or rebind, so setting it
            // alone changes nothing on screen.
            this.content = (ContentBinder) value;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScrollTimerItem item = (ScrollTimerItem) this.viewState;
        String nameText = null;
        String valueText = null;

        // Example: flags 4 (field 87 changed) passes 0x1d and 0x15 but not 0x19, so only startText
        // is read and written. A null item leaves both strings null, which clears the texts.
        if ((flags & 0x1dL) != 0L) {
            if ((flags & 0x19L) != 0L) {
                if (item != null) {
                    valueText = item.rangeText;
                }
            }
            if ((flags & 0x15L) != 0L) {
                if (item != null) {
                    nameText = item.startText;
                }
            }
        }

        if ((flags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.nameView, nameText);
        }

        if ((flags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.valueView, valueText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in both text masks, so the next pass rewrites both views.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

}
