/*
 * Binds a NotificationViewModel's inline reply action to a LinearLayout row, an EditText and an
 * ImageButton. The row shows only when an inline action exists, the text is bound two ways with
 * the action's replyText, and the button gets the action's click listener, content description and
 * icon. Observed sources report changes through onFieldChange, which sets bits in sOldValue, and
 * executeBindings later takes those bits and updates only the views whose masks match.
 */
package app.ui.binding;

import android.graphics.drawable.Icon;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.IconLoadTask;
import app.binding.IconLoader;
import app.binding.LayoutBindings;
import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;
import app.notification2.ActionClickListener;
import app.notification2.ReplyAction;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;

public final class EditInputBinding extends BaseItemBinding  {

    /**
     * Reverse half of the two-way text binding: it copies the EditText contents into
     * data.inlineAction.replyText and does nothing when any link in that chain is null. The write
     * sets bit 4 through onChangeText, so the text is written back on the next pass, where
     * TextViewBindingAdapter.setText leaves the view alone if the text is equal.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(EditInputBinding.this.input);
            NotificationViewModel data = (NotificationViewModel) EditInputBinding.this.data;
            if(data != null) {
                ReplyAction inlineAction = data.inlineAction;
                if(inlineAction != null) {
                    ObservableField<String> replyText = inlineAction.replyText;
                    if(replyText != null) {
                        replyText.set(text);
                    }
                }
            }

        }
    };
    // Bit set of the bindings that still have to be executed.
    public long sOldValue;
    public final LinearLayout container;
    public final EditText input;
    public final ImageButton iconButton;
    /**
     * mapBindings collects the three tagged views under root into an array, which the private
     * constructor unpacks in order.
     */
    public EditInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        // Every bit starts set until invalidateAll, at the end of the constructor, narrows them to
        // the full-refresh bit 512 and schedules the first pass.
        this.sOldValue = -1L;
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.input = (EditText)bindings[1];
        this.input.setTag(null);
        this.iconButton = (ImageButton)bindings[2];
        this.iconButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Bit 2 is in none of the masks read by executeBindings, so a ContentBinder change is recorded
     * but updates no view.
     */
    private boolean onChangeContentBinder(ContentBinder contentBinder, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 0 means the whole view model changed (bit 1, which is in every mask). Id 136 sets
     * bit 16, the same bit a change of the inline action itself sets, so the action is read again
     * and everything derived from it is refreshed.
     */
    private boolean onChangeData(NotificationViewModel data, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 1L;
            }

            return true;
        } else if(fieldId == 136) {
            synchronized(this) {
                this.sOldValue |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeText(ObservableField replyText, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeView(DetailSheet view, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Each property change of the inline action sets its own bit, so only the dependent view is
     * updated: 274 sets 32 (hint), 252 sets 64 (click listener), 5 sets 128 (content description)
     * and 6 sets 256 (icon). Id 0 marks the whole action with bit 16.
     */
    private boolean onChangeDataInlineAction(ReplyAction inlineAction, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 16L;
            }

            return true;
        } else if(fieldId == 274) {
            synchronized(this) {
                this.sOldValue |= 32L;
            }

            return true;
        } else if(fieldId == 252) {
            synchronized(this) {
                this.sOldValue |= 64L;
            }

            return true;
        } else if(fieldId == 5) {
            synchronized(this) {
                this.sOldValue |= 128L;
            }

            return true;
        } else if(fieldId == 6) {
            synchronized(this) {
                this.sOldValue |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeData((NotificationViewModel)object, fieldId);
            case 1:
                return this.onChangeContentBinder((ContentBinder)object, fieldId);
            case 2:
                return this.onChangeText((ObservableField)object, fieldId);
            case 3:
                return this.onChangeView((DetailSheet)object, fieldId);
            case 4:
                return this.onChangeDataInlineAction((ReplyAction)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if(285 == variableId) {
            NotificationViewModel data = (NotificationViewModel) value;
            updateRegistration(0, data);
            this.data = data;
            synchronized(this) {
                this.sOldValue |= 1L;
            }
            notifyPropertyChanged(285);
            requestRebind();
        } else if(371 == variableId) {
            this.contentBinder = (ContentBinder) value;
        } else if(162 == variableId) {
            this.view = (DetailSheet) value;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during the
        // update sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.sOldValue;
            this.sOldValue = 0L;
        }
        NotificationViewModel data = (NotificationViewModel) this.data;
        CharSequence hint;
        Icon buttonIcon;
        ActionClickListener clickListener;
        boolean hasInlineAction;
        String replyText;
        CharSequence buttonName;
        // 0x3f5 holds every bit that feeds the inline action, so bits 2 and 8 alone skip this
        // block. For example, typing sets only bit 4: it passes here and in 0x215, so the reply
        // text is read, while the views whose masks lack bit 4 are left untouched.
        if ((0x3f5L & dirtyFlags) != 0L) {
            ReplyAction inlineAction;
            if (data != null) {
                inlineAction = data.inlineAction;
            } else {
                inlineAction = null;
            }
            // Re-registering slot 4 moves observation to the current action whenever the model or
            // the action changes. A null action just clears the slot, and slot 2 below follows the
            // action's replyText field the same way.
            updateRegistration(4, inlineAction);
            hint = (dirtyFlags & 0x231L) != 0L && inlineAction != null ? inlineAction.label : null;
            if ((dirtyFlags & 0x215L) != 0L) {
                ObservableField replyTextField;
                if (inlineAction != null) {
                    replyTextField = inlineAction.replyText;
                } else {
                    replyTextField = null;
                }
                updateRegistration(2, replyTextField);
                if (replyTextField != null) {
                    replyText = (String) replyTextField.get();
                } else {
                    replyText = null;
                }
            } else {
                replyText = null;
            }
            if ((dirtyFlags & 0x311L) != 0L && inlineAction != null) {
                buttonIcon = inlineAction.icon;
            } else {
                buttonIcon = null;
            }
            hasInlineAction = (dirtyFlags & 0x211L) != 0L && inlineAction != null;
            buttonName = (dirtyFlags & 0x291L) != 0L && inlineAction != null ? inlineAction.title : null;
            clickListener = (dirtyFlags & 0x251L) != 0L && inlineAction != null ? inlineAction.clickListener : null;
        } else {
            clickListener = null;
            hint = null;
            buttonName = null;
            hasInlineAction = false;
            replyText = null;
            buttonIcon = null;
        }
        // Each setter runs only when its own mask matches the snapshot, so a value left null above
        // because of a non-matching mask is never applied.
        if ((0x211L & dirtyFlags) != 0L) {
            LayoutBindings.setVisible(this.container, hasInlineAction);
        }
        if ((dirtyFlags & 0x215L) != 0L) {
            TextViewBindingAdapter.setText(this.input, replyText);
        }
        if ((0x231L & dirtyFlags) != 0L) {
            this.input.setHint(hint);
        }
        // Bit 512 comes only from invalidateAll, so the watcher that feeds textListener is
        // installed on full refreshes and not on every change.
        if ((0x200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.textListener);
        }
        if ((0x251L & dirtyFlags) != 0L) {
            this.iconButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x291L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconButton.setContentDescription(buttonName);
        }
        if ((dirtyFlags & 0x311L) != 0L) {
            ImageButton button = this.iconButton;
            CacheFunctionUtil.CachedFunction cache = IconLoader.iconCache;
            // The icon is loaded only when BuildUtil.isSdkAtLeast(23) is true, since Icon needs
            // platform level 23.
            if (BuildUtil.isSdkAtLeast(23)) {
                IconLoader.loadIconInto(button, buttonIcon, new IconLoadTask(0, buttonIcon, button));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.sOldValue != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 512 is in every mask in executeBindings, so replacing all pending bits with it still
            // makes the next pass recompute and reapply every view.
            this.sOldValue = 512L;
        }

        this.requestRebind();
    }
}
