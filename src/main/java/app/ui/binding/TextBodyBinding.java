/*
 * Binds a scroll view that holds a title and a body: a String variable fills the body, and the
 * title is given link handling once. In pendingFlags, bit 0x1 marks a new text and 0x2 a full
 * bind; executeBindings clears them and applies the matching updates.
 */
package app.ui.binding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class TextBodyBinding extends SingleTextBinding2 {
    public long pendingFlags = -1L;
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    public TextBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, none found by id: the scroll view 0, title 1, body 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[2];
        this.bodyView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full bind runs both blocks in executeBindings, because the body mask 0x3 includes
            // 0x2.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 71 is known; a non-String value throws ClassCastException at the cast.
        if (71 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here registers an observable, so every field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a new text or a full bind; a null text leaves the body empty.
            TextViewBindingAdapter.setText(this.bodyView, text);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Done only on the full bind: LinkMovementMethod lets link spans in the title respond
            // to taps, and it is not applied again when the text changes.
            this.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
