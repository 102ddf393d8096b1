/*
 * Binds a dialog layout whose only computed output is the root layout's top padding: the item's
 * header inset top plus the value item.dpToPx returns for 40. Setters and observer callbacks
 * record what changed as bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and recomputes the padding. The item is
 * observed as local field 1 and its headerState as local field 0; the header state is registered
 * again on every pass, so the listener follows whichever InsetsState the item currently holds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.model.ContentBinder;
import app.stats.InsetsState;
import com.mirotra.nq.R;

public final class DialogMessageBinding extends CardBindingBase {

    /**
     * Maps view ids to binding slots 1 and 2; slot 0, the root layout, is found through its
     * binding tag.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.title, 1);
        VIEW_ID_MAP.put(R.id.message, 2);
    }

    /**
     * Bits: 0x1 means the header state or item property 137 changed, 0x2 the item, 0x4 header
     * property 364, and 0x8 a full invalidation. The starting value of -1 marks everything dirty.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public DialogMessageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_ID_MAP));
    }

    private DialogMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2);
        TextView messageView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];

        // initialize components
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        switch (localFieldId) {
            case 0: {
                return onChangeHeaderStateFlag0((InsetsState) object, state);
            }
            case 1: {
                return onChangeItemFlag1((ContentBinder) object, state);
            }
        }
        return false;
    }

    private boolean onChangeHeaderStateFlag0(InsetsState object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 364) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFlag1(ContentBinder object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (371 == variableId) {
            setItem((ContentBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ContentBinder Item) {
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float headerState_paddingTopHeaderState_paddingTopItem_dialogPaddingTop_1 = 0;
        InsetsState headerState = null;
        float item_dialogPaddingTop = 0;
        ContentBinder item = this.item;
        float paddingTop = 0;

        // Mask 0xF covers every bit, so any change recomputes the padding. Example: a
        // headerState.top of 24 and a dpToPx result of 105 give a padding of 129; with a null item
        // both parts stay 0 and the padding becomes 0.
        if ((dirtyFlags & 0xFL) != 0L) {
            if (item != null) {
                item_dialogPaddingTop = item.dpToPx(40.0f);
                headerState = item.headerState;
            }

            // Called even with null, so the listener on a previous header state is dropped.
            updateRegistration(0, headerState);

            if (headerState != null) {
                paddingTop = headerState.top;
            }

            headerState_paddingTopHeaderState_paddingTopItem_dialogPaddingTop_1 =
                    paddingTop +
                            item_dialogPaddingTop;
        }

        if ((dirtyFlags & 0xFL) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, headerState_paddingTopHeaderState_paddingTopItem_dialogPaddingTop_1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 0x8 alone still passes the 0xF check.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
