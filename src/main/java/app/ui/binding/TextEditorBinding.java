/*
 * Binds an EditText inside a NestedScrollView to a text string and an enabled flag; both setters
 * mark dirty bits and schedule executeBindings. Text flows both ways: the inverse listener copies
 * user edits back through setText, and the rebind writes them into the view again, which
 * TextViewBindingAdapter skips when the text is unchanged. The enabled flag is passed only to
 * ViewPostHelper, together with the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import view.ViewPostHelper;

public final class TextEditorBinding
        extends TextBinding2 {
    /**
     * Attached once, on a full invalidate. Each edit calls setText, which notifies property 284 to
     * observers of the binding and schedules a rebind.
     */
    public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(TextEditorBinding.this.editText);
            TextEditorBinding binding = TextEditorBinding.this;
            String current = binding.text;
            binding.setText(value);
        }
    };
    /**
     * Bits: 0x1 is the text, 0x2 the enabled flag and 0x4 a full invalidate. invalidateAll in the
     * constructor overwrites the -1 start value.
     */
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollView;
    public final EditText editText;

    public TextEditorBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TextEditorBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(view, component);
        ((LinearLayout) views[0]).setTag(null);
        this.scrollView = (NestedScrollView) views[1];
        this.scrollView.setTag(null);
        this.editText = (EditText) views[2];
        this.editText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are ever registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 284 and 308 go through the setters, so dirty bits and change notification are
        // handled in one place.
        if (284 == variableId) {
            this.setText((String) value);
        } else if (308 == variableId) {
            this.setEnabled((Boolean) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(284);
        this.requestRebind();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(308);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String valueText = this.text;
        boolean valueEnabled = this.enabled;
        // The text is written on its own bit or a full pass (mask 5); the enabled flag is passed
        // on bit 0x2 or a full pass (mask 6).
        long textDirty = 5L & l;
        if ((l & 6L) != 0L) {
            ViewPostHelper.postIfEnabled(this.scrollView, valueEnabled);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.editText, valueText);
        }
        if ((l & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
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
            // Bit 4 is in all three masks, so a full invalidate rewrites the text, passes the flag
            // and attaches the watcher.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
