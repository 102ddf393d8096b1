/*
 * Binds a scroll view and a floating action button to a ContentBinder model and its headerState
 * insets, turning observable changes into scroll-view padding and a button margin. onFieldChange
 * and setVariable record which inputs changed as bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the instance lock, recomputes only the values
 * whose input mask overlaps them, and applies them. Bit 0x1 tracks the fab height, 0x2 the model,
 * 0x4 the model's field 137 or the insets as a whole, 0x8 to 0x40 single insets fields, and 0x80 a
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.LayoutBindings;
import app.model.ContentBinder;
import app.stats.InsetsState;

import com.mirotra.nq.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabScrollBinding extends FloatingButtonTextBinding {
    /**
     * Maps R.id.text to slot 3 of the four-slot array that mapBindings fills, so the constructor
     * can pick that view by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x80.
     */
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollView;

    static {
        sViewsWithIds.put(R.id.text, 3);
    }

    public FabScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FabScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the button and slot 3 the text view; both go to the superclass, which exposes
        // the button as fab.
        super(bindingComponent, root, (FloatingActionButton) bindings[2], (TextView) bindings[3]);
        // Clears the layout tags used to locate these views, now that they are held in fields.
        this.fab.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        // Lets later lookups on the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty (0x80), so the first executeBindings sets every padding and the
        // margin.
        this.invalidateAll();
    }

    /**
     * Maps a change on a registered observable to dirty bits: local id 0 is the fab height, 1 the
     * model and 2 the insets. Field id 0 means the whole object changed. Other field ids mark only
     * the outputs that read that field, as the masks in executeBindings show: 364 left, 35 top and
     * margin, 327 start, 96 end. Unknown ids return false, so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                InsetsState insets = (InsetsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (fieldId == 364) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else if (fieldId == 35) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else if (fieldId == 327) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    if (fieldId != 96) {
                        return handled;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                }
                return true;
            }
            ContentBinder binder = (ContentBinder) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else {
                // Model field 137 sets the same bit as a whole-insets change, so it refreshes
                // every padding and the margin.
                if (fieldId != 137) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
            }
            return true;
        }
        ObservableInt fabHeight = (ObservableInt) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Only variable id 371 is accepted. The model is registered as local observable 1 so its own
     * change notices reach onFieldChange, then it is stored, marked dirty with 0x2, and a rebind
     * is requested.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (371 == variableId) {
            ContentBinder binder = (ContentBinder) value;
            this.updateRegistration(1, binder);
            this.model = binder;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the pending bits atomically, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder model = this.model;
        float fabMargin = 0.0F;
        float startInset;
        float leftInset;
        float endInset;
        float topInset;
        // 0xff covers every bit this class sets; with none set, all values stay zero and no setter
        // below runs.
        if ((0xffL & flags) != 0L) {
            int fabHeight = 0;
            // Top padding depends on the fab height, the model, the insets and field 35 (mask
            // 0x97). The margin mask 0x96 is the same minus the fab height, so fabMargin can be
            // computed inside this branch.
            long topDirty = flags & 0x97L;
            float topExtra;
            if (topDirty != 0L) {
                ObservableInt heightField;
                // The fab height is only observed while a model is present; registering it at
                // local id 0 makes a later height change set bit 0x1 and rebind. With no model the
                // height stays 0.
                if (model != null) {
                    heightField = ContentBinder.trackHeight(this.fab);
                    topExtra = model.dpToPx(24.0F);
                } else {
                    heightField = null;
                    topExtra = 0.0F;
                }
                this.updateRegistration(0, heightField);
                if (heightField != null) {
                    fabHeight = heightField.get();
                }
            } else {
                topExtra = 0.0F;
            }
            long marginDirty = flags & 0x96L;
            float marginExtra = marginDirty != 0L && model != null ? model.dpToPx(16.0F) : 0.0F;
            long leftDirty = flags & 0x8eL;
            float leftExtra = leftDirty != 0L && model != null ? model.dpToPx(8.0F) : 0.0F;
            InsetsState insets;
            // Re-registers headerState on each pass, so a replaced insets object is observed in
            // place of the old one.
            if (model != null) {
                insets = model.headerState;
            } else {
                insets = null;
            }
            this.updateRegistration(2, insets);
            startInset = (flags & 0xa6L) != 0L && insets != null ? insets.startInset : 0.0F;
            leftInset = leftDirty != 0L ? (insets != null ? insets.left : 0.0F) + leftExtra : 0.0F;
            endInset = (flags & 0xc6L) != 0L && insets != null ? insets.endInset : 0.0F;
            if (topDirty != 0L) {
                float right;
                if (insets != null) {
                    right = insets.right;
                } else {
                    right = 0.0F;
                }
                if (marginDirty != 0L) {
                    fabMargin = marginExtra + right;
                }
                // Worked example: if insets.right is 0, dpToPx(24) returns 48 and the fab is 112
                // px tall, the top padding is 0 + 48 + 112 = 160. If dpToPx(16) returns 32, the
                // margin is 0 + 32 = 32.
                topInset = right + topExtra + fabHeight;
            } else {
                topInset = 0.0F;
            }
        } else {
            topInset = 0.0F;
            leftInset = 0.0F;
            endInset = 0.0F;
            startInset = 0.0F;
        }
        if ((0x96L & flags) != 0L) {
            // fabMargin is the only non-null argument passed for the button.
            LayoutBindings.setMarginsAndSize(this.fab, null, fabMargin, null, null, null, null);
        }
        if ((0x8eL & flags) != 0L) {
            ViewBindingAdapter.setPaddingLeft(this.scrollView, leftInset);
        }
        if ((0x97L & flags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.scrollView, topInset);
        }
        if ((flags & 0xa6L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.scrollView, startInset);
        }
        if ((flags & 0xc6L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(this.scrollView, endInset);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this one bit recomputes all
            // outputs.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
}
