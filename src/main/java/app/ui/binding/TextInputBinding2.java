/*
 * Two-way binds a titled text field: variable 170 sets the title text, variable 341 sets the edit
 * text's string, and the inverse listener copies user edits back into dataObject. Bits 0x1 and 0x2
 * mark those two variables, and 0x4 is the full-rebind bit. executeBindings takes and clears the
 * bits under the lock and writes only the views whose masks they touch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.mirotra.nq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextInputBinding2 extends BaseItemBinding {

    // views
    public final EditText editText;

    public long dirtyFlags = -1;

    public TextInputBinding2(DataBindingComponent c, View v) {
        // Three view slots: the root LinearLayout, the title view and the edit text.
        this(c, v, mapBindings(c, v, 3, null, null));
    }

    private TextInputBinding2(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v, (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        editText = (EditText) bindings[2];
        editText.setTag(null);

        ((TextView) titleView).setTag(null);

        v.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    // listeners
    public InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change in the edit text. The current text becomes dataObject, bit
            // 0x2 is set and property 341 is announced, so observers of that variable see the
            // user's edit.
            String newValue = null;

            newValue = TextViewBindingAdapter.getTextString(editText);

            Object prevValue = null;
            prevValue = dataObject;
            dataObject = newValue;

            synchronized (TextInputBinding2.this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(341);
            requestRebind();
        }

    };

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable models are registered, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int level) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (170 == variableId) {
            this.contentView = (CharSequence) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(170);
            requestRebind();
        } else if (341 == variableId) {
            this.dataObject = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(341);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CharSequence contentView = (CharSequence) this.contentView;
        String dataObject = (String) this.dataObject;

        // Mask 0x6 writes the text on a dataObject change or a full rebind, including the change
        // raised by inputListener itself.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.editText, dataObject);
        }
        // The watcher is installed only on a full rebind, such as the one the constructor
        // requests, so it is attached once rather than on every edit.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText((TextView) this.titleView, contentView);
        }
    }
}
