/*
 * Binds a layout holding a message TextView and an EditText to a two-way String variable, text.
 * setText stores the value, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2
 * instead. executeBindings writes the underlined link message, its click listener and the editor's
 * watcher only for bit 2, and copies text into the editor for either bit. Typing reaches
 * textWatcher, which calls setText, so edits flow back into the variable.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.nq.R;
import app.notify2.SpanUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing the click callback lets linkClickListener forward taps on messageView to
 * onItemClick.
 */
public final class AdvancedEditorBinding extends TextBinding implements IndexedClickListener.OnItemClickCallback {

    public final TextView messageView;
    public final EditText editor;
    // Pushes edits made in the text field back into the bound text
    public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String _value = TextViewBindingAdapter.getTextString(AdvancedEditorBinding.this.editor);

            AdvancedEditorBinding binding = AdvancedEditorBinding.this;
            String _previous = binding.text;
            // setText marks the value dirty, so the next executeBindings writes it back into the
            // editor as well.
            binding.setText(_value);
        }
    };
    /**
     * Bit 1 means text changed and bit 2 a full rebind; the initial all-ones value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final IndexedClickListener linkClickListener;

    public AdvancedEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: index 0 the root LinearLayout, 1 the message and 2 the
        // editor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdvancedEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, bindingComponent);

        ((LinearLayout) views[0]).setTag(null);
        this.messageView = (TextView) views[1];
        this.messageView.setTag(null);
        this.editor = (EditText) views[2];
        this.editor.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The id 1 comes back to onItemClick as sourceId, which ignores it because this is the
        // only listener.
        this.linkClickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (341 == variableId) {
            setText((String) value);

            handled = true;
        }
        return handled;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(341);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        Context _context = getRoot().getContext();
        String _link = this.messageView.getResources().getString(R.string.link_advanced_editor);

        IntentLauncher.openUrl(_context, _link, null);
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            // Flags are taken and cleared under the lock, so a setText arriving during binding
            // sets bits for the next pass instead of being lost.
            dirtyFlags = 0L;
        }

        String _glue = text;

        if ((3L & _dirtyFlags) != 0L) {
            // Bit 2 is only set by a full rebind
            if ((2L & _dirtyFlags) != 0L) {
                TextView _textView = messageView;
                getRoot().getContext();
                String _message = messageView.getResources().getString(R.string.message_to_link_advanced_editor);
                CharSequence _underlined = SpanUtils.underlined(_message);
                TextViewBindingAdapter.setText(_textView, _underlined);

                messageView.setOnClickListener(linkClickListener);

                // The watcher is attached only on a full rebind, so it is installed once rather
                // than on every text change.
                TextViewBindingAdapter.setTextWatcher(editor, null, null, null, textWatcher);
            }
            if ((3L & _dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(editor, _glue);
            }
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
            // Assigning 2 drops a pending bit 1, which does no harm because mask 3 covers bit 2
            // and the editor text is still written.
            dirtyFlags = 2;
        }
        requestRebind();
    }

}
