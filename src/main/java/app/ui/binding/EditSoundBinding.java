/*
 * Binds one row that edits the template held by a HideContentEffect. The template's enabled flag
 * goes to a delete button and two edit fields, and its negation goes to a left button, a subtitle
 * and a caption. Setters and change callbacks set bits in pendingFlags under the object lock.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks they
 * hit, with 0x10000 marking a full bind. Two inverse listeners copy typed text back into the
 * template's observables. A click on the left button sets the enabled flag, and the change
 * notification that follows triggers the next rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.StringObservable;
import app.listeners.ActionClickListener;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.rule.AppConditionPage;
import app.rule.LauncherPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.EffectClickListener;
import app.rule.effect.HideContentEffect;
import app.rule.effect.HideTemplateState;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

public final class EditSoundBinding extends InputFormBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Gives two views that have no binding expressions, found by id, the array slots 9 and 10;
     * slots 0 to 8 belong to the bound views, which is why mapBindings is asked for 11 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // writes the edited text of the title field back into the template message
    public androidx.databinding.InverseBindingListener channelWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the edit field's current text as a String before walking the chain that leads
            // to the target observable.
            String callbackArg0 = TextViewBindingAdapter.getTextString((EditText) EditSoundBinding.this.title);
            HideContentEffect stateHandler = (HideContentEffect) EditSoundBinding.this.stateHandler;
            // Each link of stateHandler, then template, then message is checked, so an edit made
            // while no HideContentEffect with a template is bound is simply not stored.
            boolean stateHandlerNotNull = (stateHandler) != (null);
            if (stateHandlerNotNull) {
                HideTemplateState channelModel = stateHandler.template;
                boolean channelModelNotNull = (channelModel) != (null);
                if (channelModelNotNull) {
                    StringObservable channelModelMessage = channelModel.message;
                    boolean channelModelMessageNotNull = (channelModelMessage) != (null);
                    if (channelModelMessageNotNull) {
                        channelModelMessage.set(callbackArg0);
                    }
                }
            }
        }
    };
    // writes the edited text of the value field back into the template title
    public androidx.databinding.InverseBindingListener soundWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same null-checked chain as channelWatcher, but the value field feeds the template's
            // title, which executeBindings shows in caption and value.
            String callbackArg0 = TextViewBindingAdapter.getTextString((EditText) EditSoundBinding.this.value);
            HideContentEffect stateHandler = (HideContentEffect) EditSoundBinding.this.stateHandler;
            boolean stateHandlerNotNull = (stateHandler) != (null);
            if (stateHandlerNotNull) {
                HideTemplateState channelModel = stateHandler.template;
                boolean channelModelNotNull = (channelModel) != (null);
                if (channelModelNotNull) {
                    StringObservable channelModelTitle = channelModel.title;
                    boolean channelModelTitleNotNull = (channelModelTitle) != (null);
                    if (channelModelTitleNotNull) {
                        channelModelTitle.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 follow local slots 0 to 12 of onFieldChange (slot n sets 1 << n), 0x2000
     * to 0x8000 are single-property changes and 0x10000 is the full bind. Starting at all ones
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows the value to
     * 0x10000.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView hintView;

    // listener
    public final IndexedClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.icon1, 9);
        sViewsWithIds.put(R.id.app_name1, 10);
    }

    public EditSoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 11-entry view array from the layout, using sViewsWithIds for the views found
        // by id, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    public final View left;
    public final TextView subtitle;
    public final TextView title;
    public final TextView caption;
    public final TextView value;

    private EditSoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 serves as both the superclass's image button and left, and slots 6 and 5 are cast
        // to EditText, so the layout must hold edit fields there or these casts throw
        // ClassCastException.
        super(bindingComponent, root, (ImageButton) bindings[7], (ImageView) bindings[9], (TextView) bindings[4], (EditText) bindings[6], (TextView) bindings[3], (EditText) bindings[5]);
        this.left = (View) bindings[7];
        this.subtitle = (TextView) bindings[4];
        this.title = (TextView) bindings[6];
        this.caption = (TextView) bindings[3];
        this.value = (TextView) bindings[5];
        TextView appNameView = (TextView) bindings[10];
        ((ImageButton) this.left).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        // Clearing each mapped view's tag removes the marker the layout used to locate it for
        // mapBindings.
        this.rootLayout.setTag(null);
        this.deleteButton = (ImageButton) bindings[2];
        this.deleteButton.setTag(null);
        this.hintView = (TextView) bindings[8];
        this.hintView.setTag(null);
        this.subtitle.setTag(null);
        ((EditText) this.title).setTag(null);
        this.caption.setTag(null);
        ((EditText) this.value).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be looked up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Index 1 is what onItemClick receives; the full bind attaches this listener to the left
        // button only.
        clickListener = new IndexedClickListener(this, 1);
        // The first executeBindings then runs every block guarded by 0x10000, so every view gets
        // its initial state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other pending bits; nothing is lost,
            // because every update block in executeBindings also tests 0x10000.
            pendingFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones starting value.
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 284, 371 and 294 register an observer, set a dirty bit and request a rebind.
        // Ids 352 and 106 only assign an inherited field, and the remaining known ids are cast and
        // still reported as set. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (22 == variableId) {
            AppConditionPage appCondition = (AppConditionPage) variable;
        } else if (352 == variableId) {
            this.appConfig = (TimeRangePage) variable;
        } else if (284 == variableId) {
            LauncherPage secondaryModel = (LauncherPage) variable;
            // Slot 3 makes the LauncherPage's whole-object change (bit 0x8) or its property 189
            // (bit 0x2000) reach onFieldChange; both bits belong to the delete-button listener
            // mask 0x12008.
            updateRegistration(3, secondaryModel);
            this.secondaryHandler = secondaryModel;
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            notifyPropertyChanged(284);
            requestRebind();
        } else if (162 == variableId) {
            TransitionPage transitionPage = (TransitionPage) variable;
        } else if (106 == variableId) {
            this.primaryHandler = (PollingPage) variable;
        } else if (371 == variableId) {
            ContentBinder itemModel = (ContentBinder) variable;
            // Slot 8 and bit 0x100 drive the root margin, which is computed through
            // itemModel.dpToPx.
            updateRegistration(8, itemModel);
            this.itemModel = itemModel;
            synchronized (this) {
                pendingFlags |= 0x100L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (289 == variableId) {
            RuleEditPage editPage = (RuleEditPage) variable;
        } else if (339 == variableId) {
            RuleListPage listPage = (RuleListPage) variable;
        } else if (294 == variableId) {
            HideContentEffect stateHandler = (HideContentEffect) variable;
            // Slot 11 turns the HideContentEffect's notifications into bit 0x800, 0x4000 or
            // 0x8000, depending on the property id.
            updateRegistration(11, stateHandler);
            this.stateHandler = stateHandler;
            synchronized (this) {
                pendingFlags |= 0x800L;
            }
            notifyPropertyChanged(294);
            requestRebind();
        } else if (345 == variableId) {
            TextConditionPage textPage = (TextConditionPage) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true return tells
        // ViewDataBinding that the change affects this binding, so it requests a rebind, and slots
        // without a case return false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAppConfig((AppConditionPage) object, fieldId);
            case 2 :
                return onChangeAppConfig((TimeRangePage) object, fieldId);
            case 3 :
                return onChangeSecondaryModel((LauncherPage) object, fieldId);
            case 4 :
                return onChangeAppConfig((TransitionPage) object, fieldId);
            case 5 :
                return onChangePrimaryModelTitle((StringObservable) object, fieldId);
            case 6 :
                return onChangePrimaryModel((PollingPage) object, fieldId);
            case 7 :
                return onChangePrimaryModelMessage((StringObservable) object, fieldId);
            case 8 :
                return onChangeItemModel((ContentBinder) object, fieldId);
            case 9 :
                return onChangeAppConfig((RuleEditPage) object, fieldId);
            case 10 :
                return onChangeAppConfig((RuleListPage) object, fieldId);
            case 11 :
                return onChangeStateHandler((HideContentEffect) object, fieldId);
            case 12 :
                return onChangeAppConfig((TextConditionPage) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryModelEnabled(androidx.databinding.ObservableBoolean PrimaryModelEnabled, int fieldId) {
        // Field id 0 is the whole-object change, the one notification an ObservableBoolean sends,
        // so a flip of template.enabled arrives here and sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppConfig(AppConditionPage AppConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppConfig(TimeRangePage AppConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryModel(LauncherPage SecondaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized (this) {
                pendingFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppConfig(TransitionPage AppConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryModelTitle(StringObservable PrimaryModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryModel(PollingPage PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryModelMessage(StringObservable PrimaryModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(ContentBinder ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppConfig(RuleEditPage AppConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppConfig(RuleListPage AppConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateHandler(HideContentEffect StateHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized (this) {
                pendingFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized (this) {
                pendingFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppConfig(TextConditionPage AppConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    // callback implements. this class has 1 callbacks.

    @Override
    public final void onItemClick(int index, @Nullable View view) {
        // This callback serves only the left button, so index is ignored. Setting enabled to true
        // notifies the slot-0 observer, which sets bit 0x1 and swaps the two view groups on the
        // next bind. If the flag is already true, ObservableBoolean.set sends no notification and
        // nothing changes.
        HideContentEffect stateHandler = (HideContentEffect) this.stateHandler;
        boolean stateHandlerNotNull = (stateHandler) != (null);
        if (stateHandlerNotNull) {
            HideTemplateState channelModel = stateHandler.template;
            boolean channelModelNotNull = (channelModel) != (null);
            if (channelModelNotNull) {
                channelModel.enabled.set(true);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        LauncherPage secondaryModel = (LauncherPage) this.secondaryHandler;
        ContentBinder itemModel = this.itemModel;
        HideContentEffect stateHandler = (HideContentEffect) this.stateHandler;
        // When the mask misses, the null here is never used, because the listener is applied only
        // under the same 0x12008 mask.
        ActionClickListener secondaryModelListener = (dirtyFlags & 0x12008L) != 0L && secondaryModel != null ? secondaryModel.listener : null;
        float rootMargin = 0.0F;
        // The margin is itemModel.dpToPx(4) plus the activity_horizontal_margin dimension. For
        // example, a dpToPx result of 12 and a 48-pixel dimension give 60, and with no itemModel
        // only the 48 is used.
        if ((dirtyFlags & 0x10100L) != 0L) {
            if (itemModel != null) {
                rootMargin = itemModel.dpToPx(4.0F);
            }
            rootMargin += rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin);
        }
        boolean channelModelEnabled1 = false;
        boolean channelModelEnabled2 = false;
        String primaryModelTitle = null;
        String primaryModelMessage = null;
        EffectClickListener stateHandlerOptionListener = null;

        // Every read through stateHandler sits under the union of its masks. Each default left
        // here is applied only by a block whose mask is a subset, so a default is used only when
        // its own value was due for recomputation.
        if ((dirtyFlags & 0x1c8a1L) != 0L) {
            if ((dirtyFlags & 0x18800L) != 0L && stateHandler != null) {
                stateHandlerOptionListener = stateHandler.clickListener;
            }
            if ((dirtyFlags & 0x148a1L) != 0L) {
                HideTemplateState channelModel = null;
                if (stateHandler != null) {
                    channelModel = stateHandler.template;
                }
                if ((dirtyFlags & 0x14801L) != 0L) {
                    androidx.databinding.ObservableBoolean channelModelEnabled = null;
                    if (channelModel != null) {
                        channelModelEnabled = channelModel.enabled;
                    }
                    // Moves slot 0 onto the current template's enabled observable, or clears it
                    // when there is none, so only the bound template's flag drives the visibility.
                    updateRegistration(0, channelModelEnabled);
                    if (channelModelEnabled != null) {
                        channelModelEnabled1 = channelModelEnabled.get();
                    }
                    // With no stateHandler, template or flag, enabled reads as false, so the left
                    // button, subtitle and caption get true and the edit group gets false. A true
                    // flag gives the opposite.
                    channelModelEnabled2 = !channelModelEnabled1;
                }
                if ((dirtyFlags & 0x14820L) != 0L) {
                    StringObservable channelModelTitle = null;
                    if (channelModel != null) {
                        channelModelTitle = channelModel.title;
                    }
                    // Slot 5 follows the template's title observable, which sets bit 0x20 when it
                    // notifies.
                    updateRegistration(5, channelModelTitle);
                    if (channelModelTitle != null) {
                        primaryModelTitle = (String) channelModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x14880L) != 0L) {
                    StringObservable channelModelMessage = null;
                    if (channelModel != null) {
                        channelModelMessage = channelModel.message;
                    }
                    // Slot 7 follows the template's message observable, which sets bit 0x80.
                    updateRegistration(7, channelModelMessage);
                    if (channelModelMessage != null) {
                        primaryModelMessage = (String) channelModelMessage.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x14801L) != 0) {
            // The negated flag goes to the left button, subtitle and caption, and the flag itself
            // to the delete button and both edit fields, so exactly one group receives true.
            LayoutBindings.setVisible((ImageButton) this.left, channelModelEnabled2);
            LayoutBindings.setVisible(this.deleteButton, channelModelEnabled1);
            LayoutBindings.setVisible(this.subtitle, channelModelEnabled2);
            LayoutBindings.setVisible((EditText) this.title, channelModelEnabled1);
            LayoutBindings.setVisible(this.caption, channelModelEnabled2);
            LayoutBindings.setVisible((EditText) this.value, channelModelEnabled1);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            ((ImageButton) this.left).setOnClickListener(clickListener);
            androidx.appcompat.widget.f1_2.a(this.deleteButton, this.deleteButton.getResources().getString(R.string.hint_more));
            // the channel sound hint only applies from API 26 on
            LayoutBindings.setVisible(this.hintView, BuildUtil.isAtLeast(26));
            getRoot().getContext();
            TextViewBindingAdapter.setText(this.hintView, SpanUtils.underlined(hintView.getResources().getString(R.string.message_change_template_channel_sound)));
            // Only the after-change argument is supplied, so channelWatcher runs after each edit.
            // TextViewBindingAdapter.setText skips text equal to what the field holds, so when the
            // stored message comes back on a rebind the cursor is not reset.
            TextViewBindingAdapter.setTextWatcher((EditText) this.title, null, null, null, channelWatcher);
            TextViewBindingAdapter.setTextWatcher((EditText) this.value, null, null, null, soundWatcher);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            // rootMargin goes into a single argument position of LayoutBindings.setMargins, and
            // every other position receives null.
            LayoutBindings.setMargins(this.rootLayout, null, null, null, rootMargin, null, null);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            // A null listener, as when no LauncherPage is bound, replaces any handler the delete
            // button had.
            this.deleteButton.setOnClickListener(secondaryModelListener);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // The listener comes from stateHandler.clickListener and is refreshed on a full bind,
            // on a new stateHandler or on its property 237.
            this.hintView.setOnClickListener(stateHandlerOptionListener);
        }
        if ((dirtyFlags & 0x14880L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, primaryModelMessage);
            // The template message feeds both the subtitle and the title edit field, the field
            // that channelWatcher reads back.
            TextViewBindingAdapter.setText((EditText) this.title, primaryModelMessage);
        }
        if ((dirtyFlags & 0x14820L) != 0) {
            TextViewBindingAdapter.setText(this.caption, primaryModelTitle);
            // The template title feeds both the caption and the value edit field, the field that
            // soundWatcher reads back.
            TextViewBindingAdapter.setText((EditText) this.value, primaryModelTitle);
        }
    }
}
