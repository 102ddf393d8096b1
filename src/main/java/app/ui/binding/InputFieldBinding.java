/*
 * Binds a rule-description text input. It shows the RuleEditPage's description observable in a
 * TextInputEditText, writes edits back through an inverse listener, and pads the surrounding
 * TextInputLayout by the ContentBinder's header-left inset plus 16 dp. setVariable stores
 * variables and sets dirty bits, and onFieldChange turns notifications from registered observables
 * into further bits. executeBindings then copies and clears the bits under the lock and touches
 * only the views whose masks match. The AppConditionPage, TimeRangePage, RuleListPage,
 * TransitionPage and TextConditionPage variables are only stored; they are never registered and
 * never trigger a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.StringObservable;
import app.binding3.TextItemBinding;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.stats.InsetsState;

import com.mirotra.nq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding extends TextItemBinding {
    /**
     * The edit text that displays and edits the rule description held by the page in firstView.
     */
    public final TextInputEditText inputEditText;
    // Writes the edited text back into the rule's description.
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        // Reads the current text and stores it in the edit page's description. Nothing is written
        // when the page or its description is null, so edits made before the page is bound are not
        // kept.
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(InputFieldBinding.this.inputEditText);
            RuleEditPage ruleEditPage = (RuleEditPage) InputFieldBinding.this.firstView;
            if (ruleEditPage != null) {
                StringObservable description = ruleEditPage.description;
                if (description != null) {
                    description.set(text);
                }
            }
        }
    };
    // Each bit marks an observed value that changed since the last binding pass.
    public long dirtyFlags;

    public InputFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Slot 0 is the root FrameLayout, slot 1 is the TextInputLayout handed to the superclass as
     * secondView, and slot 2 is the edit text. The superclass reserves nine observed local fields,
     * matching the nine cases handled by onFieldChange.
     */
    private InputFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root,
                9, (TextInputLayout) bindings[1]);
        // Set to all ones first; invalidateAll at the end of the constructor replaces this with
        // the single full-refresh bit 1024.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.inputEditText = ((TextInputEditText) bindings[2]);
        this.inputEditText.setTag(null);
        ((TextInputLayout) this.secondView).setTag(null);
        // Tagging the root with this binding lets data-binding lookups find the binding from its
        // view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full binding pass so every view is filled before it is shown.
        this.invalidateAll();
    }

    /**
     * Maps a notification from observed slot localFieldId to a dirty bit, where fieldId 0 means
     * the whole object changed and other ids are single properties. The method returns true only
     * when a bit was set, and false for properties this layout ignores.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean variableSet = true;

        switch (localFieldId) {
            case 0:
                ContentBinder content = (ContentBinder) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                } else if (fieldId == 137) {
                    // Property 137 of the content binder shares bit 4 with the insets state, so it
                    // also triggers the padding recomputation, whose mask 1541 includes bit 4.
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 4L;
                    }
                } else {
                    variableSet = false;
                }

                return variableSet;
            case 1:
                RuleEditPage ruleEditPage = (RuleEditPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 2L;
                    }
                } else if (fieldId == 179) {
                    // Property 179 of the edit page shares bit 64 with the description observable,
                    // so either change makes the next pass re-read the description text.
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 64L;
                    }
                } else {
                    variableSet = false;
                }

                return variableSet;
            case 2:
                InsetsState insetsState = (InsetsState) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 4L;
                    }
                } else if (fieldId == 364) {
                    // Property 364 of the insets state maps to bit 512, which only the padding
                    // mask 1541 contains.
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 512L;
                    }
                } else {
                    variableSet = false;
                }

                return variableSet;
            case 3:
                AppConditionPage appConditionPage = (AppConditionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 8L;
                    }
                } else {
                    variableSet = false;
                }
                return variableSet;
            case 4:
                TimeRangePage timeRangePage = (TimeRangePage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 16L;
                    }
                } else {
                    variableSet = false;
                }
                return variableSet;
            case 5:
                RuleListPage ruleListPage = (RuleListPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 32L;
                    }
                } else {
                    variableSet = false;
                }
                return variableSet;
            case 6:
                StringObservable stringObservable = (StringObservable) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 64L;
                    }
                } else {
                    variableSet = false;
                }
                return variableSet;
            case 7:
                TransitionPage transitionPage = (TransitionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 128L;
                    }
                } else {
                    variableSet = false;
                }
                return variableSet;
            case 8:
                TextConditionPage textConditionPage = (TextConditionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 256L;
                    }
                } else {
                    variableSet = false;
                }
                return variableSet;
            default:
                return false;
        }
    }

    /**
     * Id 371 stores the ContentBinder in thirdView and observes it in slot 0. Id 289 stores the
     * RuleEditPage in firstView and observes it in slot 1. Only these two ids set dirty bits and
     * request a rebind. The other page ids are stored without observation, so changing them alone
     * does not refresh any view. Unknown ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;

        if (371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) obj;
            // Registering slot 0 again replaces the observer on any previous content binder, so
            // that binder's changes stop marking this binding dirty.
            this.updateRegistration(0, contentBinder);
            this.thirdView = contentBinder;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();

        } else if (289 == variableId) {
            RuleEditPage ruleEditPage = (RuleEditPage) obj;
            this.updateRegistration(1, ruleEditPage);
            this.firstView = ruleEditPage;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
            this.notifyPropertyChanged(289);
            this.requestRebind();

        } else if (22 == variableId) {
            this.fifthView = (AppConditionPage) obj;
        } else if (352 == variableId) {
            this.sixthView = (TimeRangePage) obj;
        } else if (339 == variableId) {
            this.firstText = (RuleListPage) obj;
        } else if (162 == variableId) {
            this.secondText = (TransitionPage) obj;
        } else if (345 == variableId) {
            this.fourthView = (TextConditionPage) obj;
        } else {
            variableSet = false;
        }


        return variableSet;
    }

    /**
     * Works on a local copy of the bits, cleared under the lock, so changes that arrive during the
     * pass set fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        float thirdView_dp16_headerState_left = 0.0F;
        String description = null;

        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentBinder contentBinder = (ContentBinder) this.thirdView;
        RuleEditPage firstView_condition = (RuleEditPage) this.firstView;

        // Mask 1541 covers bits 1, 4, 512 and 1024. Padding is the inset's left value plus 16 dp
        // in pixels. For example, a left inset of 24 px and a dpToPx(16) of 32 give 56 px. With no
        // content binder, both terms stay 0.
        if ((1541L & localDirtyFlags) != 0L) {
            InsetsState insetsState = null;
            float dp16 = 0.0F;

            if (contentBinder != null) {
                insetsState = contentBinder.headerState;
                dp16 = contentBinder.dpToPx(16.0F);
            }

            // Registered on every pass so slot 2 follows whichever insets object the content
            // binder currently holds; a null value leaves the slot unobserved.
            this.updateRegistration(2, insetsState);

            if (insetsState != null) {
                thirdView_dp16_headerState_left = insetsState.left;
            }

            thirdView_dp16_headerState_left += dp16;
        }

        // Mask 1090 covers bits 2, 64 and 1024: a new edit page, a description change or a full
        // refresh.
        if ((1090L & localDirtyFlags) != 0L) {
            ObservableField descriptionObservable = firstView_condition != null ? firstView_condition.description : null;

            // Observing the description in slot 6 makes later set calls on it mark bit 64, which
            // covers the value written back by textWatcher.
            this.updateRegistration(6, descriptionObservable);
            if (descriptionObservable != null) {
                description = (String) descriptionObservable.get();
            }

        }

        // description stays null when the page or its observable is missing, so the field is set
        // to null text.
        if ((1090L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, description);
        }

        // Runs only on the full-refresh bit 1024, so the write-back watcher is attached on
        // invalidateAll passes and not on every text update.
        if ((1024L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.textWatcher);
        }

        if ((1541L & localDirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingLeft((TextInputLayout) this.secondView, thirdView_dp16_headerState_left);
        }

    }

    /**
     * Reports pending work while any dirty bit is set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 1024. Every mask in executeBindings includes that bit, so the next pass
     * rebuilds the text, the padding and the watcher.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }
}
