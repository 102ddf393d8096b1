/*
 * Two-way binding between one text field and the body input of a WebhookActionPresenter.
 * setVariable stores the presenter, executeBindings copies the body text into the field and
 * attaches the watcher, and the watcher writes each edit back into that observable. These steps
 * meet through bits in dirtyFlags, which are set under the object lock and consumed by the next
 * executeBindings pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.StringObservable;
import app.model.ContentBinder;
import app.rule.RuleEditPage;
import app.rule.TransitionPage;
import app.rule.WebhookActionPresenter;

import com.mirotra.nq.R;
import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding
        extends FragmentBinding {
    public final TextInputEditText input;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    /**
     * Pushes the field's current text into the presenter's body observable; with no presenter or
     * no observable the edit is dropped.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(InputBinding.this.input);
            WebhookActionPresenter viewModel = InputBinding.this.viewModel;
            if ((viewModel != null) ? true : false) {
                StringObservable observableValue = viewModel.getBodyInput();
                if ((observableValue != null) ? true : false) {
                    observableValue.set(newValue);
                }
            }
        }
    };

    public InputBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 5);
        // Index 0 is the root LinearLayout and index 1 the input field.
        Object[] objs = mapBindings(bindingComponent, rootView, 2, null, null);
        ((LinearLayout) objs[0]).setTag(null);
        this.input = (TextInputEditText) objs[1];
        this.input.setTag(null);

        // Stores this binding on the root view under the dataBinding id so it can be found from
        // the view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Slot 0 routes the presenter's change callbacks to onFieldChange, and bit 0 makes the
        // next pass refresh the text.
        if (372 == variableId) {
            this.updateRegistration(0, (WebhookActionPresenter) variable);
            this.viewModel = (WebhookActionPresenter) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(372);
            requestRebind();
        } else if (371 == variableId) {
            // Stored without registration or a dirty bit, so setting it schedules no rebind.
            this.item = (ContentBinder) variable;
        } else if (289 == variableId) {
            // only type-checked, not bound in this layout
            RuleEditPage contentView = (RuleEditPage) variable;
        } else if (162 == variableId) {
            // only type-checked, not bound in this layout
            TransitionPage dataObject = (TransitionPage) variable;
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 5 alone is enough, as it is in both the 0x31 text mask
            // and the 0x20 watcher mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean valid = false;
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WebhookActionPresenter) object, fieldId);
            case 1:
                return onChangeTitleView((ContentBinder) object, fieldId);
            case 2:
                return onChangeContentView((RuleEditPage) object, fieldId);
            case 3:
                return onChangeDataObject((TransitionPage) object, fieldId);
            case 4:
                return onChangeViewModel$bodyInput((StringObservable) object, fieldId);
        }
        return valid;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass leaves its
            // bit for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebhookActionPresenter viewModel = this.viewModel;
        String viewModelBodyInputValue = null;
        // 0x31 is bits 0 (presenter), 4 (body observable) and 5 (full invalidation). Slot 4 moves
        // to the current observable so a new presenter's input is watched; with none, the field
        // text is set to null.
        if ((dirtyFlags & 0x31L) != 0) {
            StringObservable viewModelBodyInput = (viewModel != null) ? viewModel.getBodyInput() : null;
            updateRegistration(4, viewModelBodyInput);
            if (viewModelBodyInput != null) {
                viewModelBodyInputValue = (String) viewModelBodyInput.get();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.input, viewModelBodyInputValue);
        }
        // Example: setVariable(372, p) leaves 0x1, which passes 0x31 and refreshes the text but
        // fails 0x20, so the watcher is not attached again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textWatcher);
        }
    }

    private boolean onChangeViewModel(WebhookActionPresenter ViewModel, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeTitleView(ContentBinder TitleView, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                // Bits 1 to 3 are in neither mask, so they only keep hasPendingBindings true until
                // the next pass.
                this.dirtyFlags |= 1L << 1;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeContentView(RuleEditPage ContentView, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeDataObject(TransitionPage DataObject, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 3;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeViewModel$bodyInput(StringObservable ViewModelBodyInput, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 re-runs the text copy, so a change made elsewhere to the body observable
                // reaches the field.
                this.dirtyFlags |= 1L << 4;
            }
            return true;
        }
        return valid;
    }
}
