/*
 * Binds a rule-condition layout to three observable page objects: an app condition (tagViewModel),
 * a text condition (inputViewModel) and a rule page (chipViewModel), whose pendingCount picks one
 * widget to highlight. The layout holds chip inputs, a regex field, titles and spacers.
 * setVariable stores a page and registers it in an observer slot, and onFieldChange turns a slot
 * and a property id into bits of mDirtyFlags. executeBindings copies and clears those bits, reads
 * only the values whose bits are set, and writes them into the views behind the same masks.
 * invalidateAll sets one bit that every mask contains, so a full pass runs after construction, and
 * text typed into the regex field flows back through textListener into regexBridge.
 */
package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding.ChipBindings;
import app.binding.LayoutBindings;
import app.binding2.AdapterTransformer;
import app.binding2.StringObservable;
import app.callback.ActionHandler;
import app.guide.HighlightBindings;
import app.branovel.ActionDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.SubmitClickListener;
import app.menu.MenuModel;
import app.rule.AppConditionPage;
import app.rule.AppSuggestionListener;
import app.rule.RuleEditPage;
import app.rule.TextConditionPage;
import app.rule.TextSuggestionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ClickActionHandler;
import popup.PopupMenuHelper;

import com.mirotra.design.view.inputChips.InputChipsView;
import com.mirotra.nq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each bit of mDirtyFlags marks one source as stale. The hex masks in executeBindings are unions
 * of the bits that feed a given value, and each of them includes 0x10000000000, the bit set by
 * invalidateAll.
 */
public final class RuleConditionBindingImpl extends InputChipsBinding2 {

    /**
     * Maps view ids to slots in the bindings array for views that carry no binding tag. The two
     * titles land at slots 15 and 16 of the 17, and this class does not read them again.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the regex text back into inputViewModel.regexBridge
    public InverseBindingListener textListener = new InverseBindingListener() {
        // Runs when the text in mboundView14 changes. If the text page or its regexBridge is null,
        // the typed text is dropped. Otherwise the value goes into regexBridge, which is
        // registered in slot 1; a change reported with property id 0 sets bit 0x2, and the next
        // pass writes the value back through TextViewBindingAdapter.setText, which leaves
        // unchanged text alone.
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView14);
            TextConditionPage inputViewModel = mInputViewModel;
            if (inputViewModel != null) {
                StringObservable regexBridge = inputViewModel.regexBridge;
                if (regexBridge != null) {
                    regexBridge.set(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * 0x10000000000 bit. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * These views belong to this class rather than the parent. mboundView11 and mboundView12 are
     * chip inputs fed by inputViewModel.excludeChips and inputViewModel.regexChips, mboundView14
     * is the regex field, and the Space views and mboundView7 are shown or hidden by condition
     * type.
     */
    public final InputChipsView mboundView11;
    public final InputChipsView mboundView12;
    public final TextInputEditText mboundView14;
    public final Space mboundView3;
    public final Space mboundView6;
    public final TextView mboundView7;
    public final Space mboundView8;

    static {
        // Slots 15 and 16 come after the tagged views at slots 0 to 14 that the constructor reads,
        // which is why 17 is the array size passed to mapBindings.
        sViewsWithIds.put(R.id.scope_app_title, 15);
        sViewsWithIds.put(R.id.scope_text_title, 16);
    }

    public RuleConditionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the 17 slots by binding tag or through
        // sViewsWithIds. The private constructor then casts the entries by index, so each index
        // must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private RuleConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views at slots 2, 5, 1, 4, 10, 9 and 13. If a view type in the
        // layout differs from its cast, construction throws ClassCastException.
        super(bindingComponent, root, (InputChipsView) bindings[2], (ImageButton) bindings[5],
                (TextView) bindings[1], (TextView) bindings[4], (LinearLayout) bindings[10],
                (InputChipsView) bindings[9], (TextInputLayout) bindings[13]);
        // Clearing a tag removes the binding marker that mapBindings used to find the view, which
        // leaves the tag free once the binding exists.
        tagChips.setTag(null);
        clearButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView11 = (InputChipsView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (InputChipsView) bindings[12];
        mboundView12.setTag(null);
        mboundView14 = (TextInputEditText) bindings[14];
        mboundView14.setTag(null);
        mboundView3 = (Space) bindings[3];
        mboundView3.setTag(null);
        mboundView6 = (Space) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (Space) bindings[8];
        mboundView8.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        container.setTag(null);
        labelChips.setTag(null);
        inputLayout.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the binding be found from
        // the root view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-pass bit and requests a rebind, so the first pass binds every value,
        // including the one-time hints and the text watcher.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Each property of tagViewModel gets its own bit, so a change refreshes only its own
            // views.
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else if (fieldId == 366) {
                    // Property 366 sets 0x40000, which lies in mask 0x10000040008. That bit
                    // refreshes only the app title in subtitleText and the paired visibility of
                    // tagChips and mboundView3.
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else if (fieldId == 169) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                } else if (fieldId == 230) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                } else if (fieldId == 53) {
                    // Property 53 sets 0x40, the same bit as a change inside the app chip list in
                    // slot 6. Replacing the list and editing it therefore both re-run
                    // tagChips.setChips, and a replaced list is also re-registered.
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                } else if (fieldId == 196) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else if (fieldId == 165) {
                    // For this bridge, properties 165, 52, 196 and 197 map to its chip click
                    // handler, adapter transformer, suggestion listener and submit listener.
                    // Property 53 sets 0x200, the bit of its list in slot 9, so a new list is
                    // re-registered and set on mboundView11.
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                } else if (fieldId == 53) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                } else if (fieldId == 196) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                } else if (fieldId == 197) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else if (fieldId == 99) {
                    // Property 99 sets 0x8000000, which lies in highlightFlags, so only the five
                    // highlight states are recomputed.
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 165) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                } else if (fieldId == 53) {
                    // Slot 13 follows the same pattern as slot 7, but for the regexChips bridge.
                    // Its property 53 sets bit 0x1, the bit shared with its list in slot 0.
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                } else if (fieldId == 196) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000000L;
                    }
                } else if (fieldId == 197) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                } else if (fieldId == 165) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000000L;
                    }
                } else if (fieldId == 53) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000000L;
                    }
                } else if (fieldId == 196) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000000L;
                    }
                } else if (fieldId == 197) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else if (fieldId == 366) {
                    // For the text page, properties 366, 169, 230 and 185 map to conditionType,
                    // typeOptions, typeSelectListener and advancedClickHandler. Property 366 sets
                    // 0x1000000000, which lies in mask 0x11000020000, so the title, the helper
                    // text and every type-driven visibility are recomputed.
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000000L;
                    }
                } else if (fieldId == 169) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000000L;
                    }
                } else if (fieldId == 230) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000000L;
                    }
                } else if (fieldId == 185) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                return false;
        }
    }

    // Variables 373, 352, 78, 162, 371, 339 and 353 are accepted but not used by this layout.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (373 == variableId) {
        } else if (22 == variableId) {
            // A cast to the wrong type throws ClassCastException before any state changes. A
            // replaced page moves slot 3's observer to the new object, while a null page leaves
            // the slot unregistered. With a null page, executeBindings treats every app value as
            // null and the type as 0.
            AppConditionPage tagViewModel = (AppConditionPage) variable;
            updateRegistration(3, tagViewModel);
            mTagViewModel = tagViewModel;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            // notifyPropertyChanged tells observers of this binding that the variable changed.
            // requestRebind schedules executeBindings rather than running it at once, so several
            // setVariable calls can be bound in one pass.
            notifyPropertyChanged(22);
            requestRebind();
        } else if (352 == variableId) {
        } else if (78 == variableId) {
        } else if (162 == variableId) {
        } else if (371 == variableId) {
        } else if (289 == variableId) {
            RuleEditPage chipViewModel = (RuleEditPage) variable;
            updateRegistration(12, chipViewModel);
            mChipViewModel = chipViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(289);
            requestRebind();
        } else if (339 == variableId) {
        } else if (353 == variableId) {
        } else {
            // Only id 345 reaches the text page; an id not listed above is reported as not set by
            // returning false.
            if (345 != variableId) {
                return false;
            }
            TextConditionPage inputViewModel = (TextConditionPage) variable;
            // Slot 17 tracks the text page. Its own bits, and those of the bridges and lists read
            // from it, all sit inside the text block's outer mask.
            updateRegistration(17, inputViewModel);
            mInputViewModel = inputViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(345);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Clearing under the same lock that onFieldChange uses means a change arriving during this
        // pass sets new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each page is read into a local once, so the whole pass works from one object per page.
        AppConditionPage tagViewModel = mTagViewModel;
        RuleEditPage chipViewModel = mChipViewModel;
        TextConditionPage inputViewModel = mInputViewModel;

        // App condition values
        String appTypeTitle;
        boolean appTypeAll;
        ActionDispatcher appTypeSelectHandler;
        boolean appTypeNotAll;
        ActionClickListener appAddClickDispatcher;
        java.util.List appTypeOptions;
        AppSuggestionListener appSuggestionListener;
        AdapterTransformer appAdapterTransformer;
        androidx.databinding.ObservableArrayList appChips;
        // The app block runs when tagViewModel itself (0x8), its chip list (0x40), one of its
        // properties or the full-pass bit is dirty.
        if ((0x100007c0048L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x10000400008L) != 0L && tagViewModel != null) {
                appSuggestionListener = tagViewModel.suggestionListener;
            } else {
                appSuggestionListener = null;
            }
            if ((dirtyFlags & 0x10000000048L) != 0L) {
                if (tagViewModel != null) {
                    appChips = tagViewModel.chips;
                } else {
                    appChips = null;
                }
                // Registering the list in slot 6 moves the list observer to the current chips, so
                // edits to that list set 0x40; a null list just leaves the slot empty.
                updateRegistration(6, appChips);
            } else {
                appChips = null;
            }
            if ((dirtyFlags & 0x10000040008L) != 0L) {
                int appConditionType;
                if (tagViewModel != null) {
                    appConditionType = tagViewModel.type;
                } else {
                    appConditionType = 0;
                }
                // App types 0, 1 and 2 pick the contain, not-contain and all titles, and any other
                // value, such as 3, falls to hint_unknown. For example, type 2 gives appTypeNotAll
                // false and appTypeAll true, which hides tagChips and shows the Space mboundView3.
                appTypeTitle = getRoot().getContext()
                        .getString(appConditionType != 0
                        ? appConditionType != 1
                        ? appConditionType != 2 ? R.string.hint_unknown
                        : R.string.hint_type_app_condition_all
                        : R.string.hint_type_app_condition_not_contain
                        : R.string.hint_type_app_condition_contain);
                if (appConditionType != 2) {
                    appTypeNotAll = true;
                } else {
                    appTypeNotAll = false;
                }
                appTypeAll = !appTypeNotAll;
            } else {
                appTypeTitle = null;
                appTypeNotAll = false;
                appTypeAll = false;
            }
            if ((dirtyFlags & 0x10000200008L) != 0L && tagViewModel != null) {
                appAdapterTransformer = tagViewModel.adapterTransformer;
            } else {
                appAdapterTransformer = null;
            }
            // The options and the select handler share one mask because PopupMenuHelper.attach
            // takes both in a single call.
            if ((dirtyFlags & 0x10000180008L) != 0L && tagViewModel != null) {
                appTypeOptions = tagViewModel.options;
                appTypeSelectHandler = tagViewModel.typeSelectHandler;
            } else {
                appTypeOptions = null;
                appTypeSelectHandler = null;
            }
            if ((dirtyFlags & 0x10000000008L) != 0L && tagViewModel != null) {
                appAddClickDispatcher = tagViewModel.addClickDispatcher;
            } else {
                appAddClickDispatcher = null;
            }
        } else {
            appAddClickDispatcher = null;
            appSuggestionListener = null;
            appChips = null;
            appTypeOptions = null;
            appTypeTitle = null;
            appAdapterTransformer = null;
            appTypeSelectHandler = null;
            appTypeNotAll = false;
            appTypeAll = false;
        }

        // Highlighted view
        long highlightFlags = dirtyFlags & 0x10008001000L;
        boolean highlightText;
        boolean highlightRegex;
        boolean highlightAdvanced;
        boolean highlightApp;
        boolean highlightContainAndNotContain;
        if (highlightFlags != 0L) {
            int highlightedViewId;
            // The highlighted id is read from chipViewModel.pendingCount and compared with five
            // view ids. A null page gives 0, which matches none of the five, and any other id
            // likewise highlights nothing.
            if (chipViewModel != null) {
                highlightedViewId = chipViewModel.pendingCount;
            } else {
                highlightedViewId = 0;
            }
            // Each flag links a view id on the page to one widget here: text_con to labelChips,
            // text_regex to inputLayout, btn_advanced_build to clearButton, app_con to tagChips
            // and tex_con_and to container.
            highlightText = highlightedViewId == R.id.text_con;
            highlightRegex = highlightedViewId == R.id.text_regex;
            highlightAdvanced = highlightedViewId == R.id.btn_advanced_build;
            highlightApp = highlightedViewId == R.id.app_con;
            highlightContainAndNotContain = highlightedViewId == R.id.tex_con_and;
        } else {
            highlightRegex = false;
            highlightApp = false;
            highlightAdvanced = false;
            highlightText = false;
            highlightContainAndNotContain = false;
        }

        // Text condition values
        androidx.databinding.ObservableArrayList textChipsList;
        ActionDispatcher textChipClickHandler;
        SubmitClickListener excludeSubmitListener;
        boolean hasHelperText;
        boolean typeIsAny;
        String textTypeTitle;
        TextSuggestionListener textSuggestionListener;
        androidx.databinding.ObservableArrayList includeChipsList;
        boolean typeIsContainVariant;
        ClickActionHandler advancedClickHandler;
        boolean typeIsAdvanced;
        boolean typeIsRegex;
        boolean typeIsContainAndNotContain;
        String regexValue;
        TextSuggestionListener includeSuggestionListener;
        ActionDispatcher includeChipClickHandler;
        AdapterTransformer includeAdapterTransformer;
        String helperText;
        SubmitClickListener includeSubmitListener;
        AdapterTransformer excludeAdapterTransformer;
        androidx.databinding.ObservableArrayList excludeChipsList;
        AdapterTransformer textAdapterTransformer;
        SubmitClickListener textSubmitListener;
        TextSuggestionListener excludeSuggestionListener;
        ActionDispatcher excludeChipClickHandler;
        PopupMenuHelper.ItemSelectListener textTypeSelectListener;
        java.util.List textTypeOptions;
        // The text block runs on any bit from inputViewModel, regexBridge, the three chip bridges
        // or their lists, and each nested branch then narrows the check to its own mask.
        if ((dirtyFlags & 0x1fff7832683L) != 0L) {
            if ((dirtyFlags & 0x11000020000L) != 0L) {
                int conditionType;
                if (inputViewModel != null) {
                    conditionType = inputViewModel.conditionType;
                } else {
                    conditionType = 0;
                }
                // Condition type decides which input is shown: 0 any, 1 contain, 2 not-contain, 3
                // regex, 4 advanced, 5 contain and not-contain together, and 6 and 7 the all forms
                // of 1 and 2. For example, type 6 sets only typeIsContainVariant, so labelChips
                // shows while inputLayout, container and clearButton hide. A null page reads as
                // type 0.
                typeIsAdvanced = conditionType == 4;
                Context context = getRoot().getContext();
                int titleRes;
                switch (conditionType) {
                    case 0:
                        titleRes = R.string.hint_type_rule_text_condition_any;
                        break;
                    case 1:
                        titleRes = R.string.hint_type_rule_text_condition_contain_txt;
                        break;
                    case 2:
                        titleRes = R.string.hint_type_rule_text_condition_not_contain_txt;
                        break;
                    case 3:
                        titleRes = R.string.hint_type_rule_text_condition_regex;
                        break;
                    case 4:
                        titleRes = R.string.hint_type_rule_text_condition_advanced;
                        break;
                    case 5:
                        titleRes = R.string.hint_type_rule_text_condition_contain_and_not_contain;
                        break;
                    case 6:
                        titleRes = R.string.hint_type_rule_text_condition_contain_txt_all;
                        break;
                    case 7:
                        titleRes = R.string.hint_type_rule_text_condition_not_contain_txt_all;
                        break;
                    default:
                        titleRes = R.string.hint_unknown;
                        break;
                }
                textTypeTitle = context.getString(titleRes);
                if (conditionType != 5) {
                    typeIsContainAndNotContain = false;
                } else {
                    typeIsContainAndNotContain = true;
                }
                typeIsContainVariant = conditionType == 1 || conditionType == 2 || conditionType == 6 || conditionType == 7;
                if (conditionType != 0) {
                    typeIsAny = false;
                } else {
                    typeIsAny = true;
                }
                Context helperContext = getRoot().getContext();
                int helperRes;
                // Unlike the title, an unknown type gets no fallback text here. helperText stays
                // null, hasHelperText becomes false and mboundView7 is hidden.
                switch (conditionType) {
                    case 0:
                        helperRes = R.string.hint_hint_rule_text_condition_any;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 1:
                        helperRes = R.string.hint_hint_rule_text_condition_contain_txt;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 2:
                        helperRes = R.string.hint_hint_rule_text_condition_not_contain_txt;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 3:
                        helperRes = R.string.hint_hint_rule_text_condition_regex;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 4:
                        helperRes = R.string.hint_hint_rule_text_condition_advanced;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 5:
                        helperRes = R.string.hint_hint_rule_text_condition_contain_and_not_contain1;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 6:
                        helperRes = R.string.hint_hint_rule_text_condition_contain_txt_all;
                        helperText = helperContext.getString(helperRes);
                        break;
                    case 7:
                        helperRes = R.string.hint_hint_rule_text_condition_not_contain_txt_all;
                        helperText = helperContext.getString(helperRes);
                        break;
                    default:
                        helperText = null;
                        break;
                }
                if (conditionType != 3) {
                    typeIsRegex = false;
                } else {
                    typeIsRegex = true;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing or empty helper string
                // hides mboundView7 rather than showing a blank line.
                hasHelperText = !TextUtils.isEmpty(helperText);
            } else {
                textTypeTitle = null;
                helperText = null;
                typeIsRegex = false;
                hasHelperText = false;
                typeIsAny = false;
                typeIsContainVariant = false;
                typeIsAdvanced = false;
                typeIsContainAndNotContain = false;
            }
            if ((dirtyFlags & 0x16000020000L) != 0L && inputViewModel != null) {
                textTypeSelectListener = inputViewModel.typeSelectListener;
                textTypeOptions = inputViewModel.typeOptions;
            } else {
                textTypeOptions = null;
                textTypeSelectListener = null;
            }
            if ((dirtyFlags & 0x10000020002L) != 0L) {
                StringObservable regexBridge;
                if (inputViewModel != null) {
                    regexBridge = inputViewModel.regexBridge;
                } else {
                    regexBridge = null;
                }
                // regexBridge is registered in slot 1 again on each such pass, so the observer
                // follows the bridge the current page holds.
                updateRegistration(1, regexBridge);
                if (regexBridge != null) {
                    regexValue = (String) regexBridge.get();
                } else {
                    regexValue = null;
                }
            } else {
                regexValue = null;
            }
            if ((dirtyFlags & 0x18000020000L) != 0L && inputViewModel != null) {
                advancedClickHandler = inputViewModel.advancedClickHandler;
            } else {
                advancedClickHandler = null;
            }
            // The page field named excludeChips feeds the include* locals and mboundView11. Its
            // bridge sits in slot 7 and its list in slot 9.
            if ((dirtyFlags & 0x10007820280L) != 0L) {
                TextConditionPage.ChipBridge includeChips;
                if (inputViewModel != null) {
                    includeChips = inputViewModel.excludeChips;
                } else {
                    includeChips = null;
                }
                // A replaced bridge moves slot 7's observer, so property changes on the new bridge
                // reach case 7 of onFieldChange.
                updateRegistration(7, includeChips);
                if ((dirtyFlags & 0x10004020080L) != 0L && includeChips != null) {
                    includeSubmitListener = includeChips.submitClickListener;
                } else {
                    includeSubmitListener = null;
                }
                if ((dirtyFlags & 0x10000820080L) != 0L && includeChips != null) {
                    includeChipClickHandler = includeChips.chipClickHandler;
                } else {
                    includeChipClickHandler = null;
                }
                if ((dirtyFlags & 0x10001020080L) != 0L && includeChips != null) {
                    includeAdapterTransformer = includeChips.adapterTransformer;
                } else {
                    includeAdapterTransformer = null;
                }
                if ((dirtyFlags & 0x10000020280L) != 0L) {
                    if (includeChips != null) {
                        includeChipsList = includeChips.chips;
                    } else {
                        includeChipsList = null;
                    }
                    updateRegistration(9, includeChipsList);
                } else {
                    includeChipsList = null;
                }
                if ((dirtyFlags & 0x10002020080L) != 0L && includeChips != null) {
                    includeSuggestionListener = includeChips.suggestionListener;
                } else {
                    includeSuggestionListener = null;
                }
            } else {
                includeSuggestionListener = null;
                includeSubmitListener = null;
                includeChipsList = null;
                includeChipClickHandler = null;
                includeAdapterTransformer = null;
            }
            // The page's regexChips bridge, in slot 13 with its list in slot 0, feeds the exclude*
            // locals and mboundView12.
            if ((dirtyFlags & 0x100f0022001L) != 0L) {
                TextConditionPage.ChipBridge excludeChips;
                if (inputViewModel != null) {
                    excludeChips = inputViewModel.regexChips;
                } else {
                    excludeChips = null;
                }
                updateRegistration(13, excludeChips);
                excludeAdapterTransformer = (dirtyFlags & 0x10020022000L) != 0L && excludeChips != null
                        ? excludeChips.adapterTransformer : null;
                if ((dirtyFlags & 0x10000022001L) != 0L) {
                    if (excludeChips != null) {
                        excludeChipsList = excludeChips.chips;
                    } else {
                        excludeChipsList = null;
                    }
                    updateRegistration(0, excludeChipsList);
                } else {
                    excludeChipsList = null;
                }
                if ((dirtyFlags & 0x10080022000L) != 0L && excludeChips != null) {
                    excludeSubmitListener = excludeChips.submitClickListener;
                } else {
                    excludeSubmitListener = null;
                }
                if ((dirtyFlags & 0x10010022000L) != 0L && excludeChips != null) {
                    excludeChipClickHandler = excludeChips.chipClickHandler;
                } else {
                    excludeChipClickHandler = null;
                }
                if ((dirtyFlags & 0x10040022000L) != 0L && excludeChips != null) {
                    excludeSuggestionListener = excludeChips.suggestionListener;
                } else {
                    excludeSuggestionListener = null;
                }
            } else {
                excludeSuggestionListener = null;
                excludeChipClickHandler = null;
                excludeSubmitListener = null;
                excludeAdapterTransformer = null;
                excludeChipsList = null;
            }
            // The page's includeChips bridge, in slot 16 with its list in slot 10, feeds the text*
            // locals and labelChips.
            if ((dirtyFlags & 0x10f00030400L) != 0L) {
                TextConditionPage.ChipBridge textChips;
                if (inputViewModel != null) {
                    textChips = inputViewModel.includeChips;
                } else {
                    textChips = null;
                }
                updateRegistration(16, textChips);
                if ((dirtyFlags & 0x10200030000L) != 0L && textChips != null) {
                    textAdapterTransformer = textChips.adapterTransformer;
                } else {
                    textAdapterTransformer = null;
                }
                if ((dirtyFlags & 0x10800030000L) != 0L && textChips != null) {
                    textSubmitListener = textChips.submitClickListener;
                } else {
                    textSubmitListener = null;
                }
                if ((dirtyFlags & 0x10000030400L) != 0L) {
                    if (textChips != null) {
                        textChipsList = textChips.chips;
                    } else {
                        textChipsList = null;
                    }
                    updateRegistration(10, textChipsList);
                } else {
                    textChipsList = null;
                }
                textChipClickHandler = (dirtyFlags & 0x10100030000L) != 0L && textChips != null
                        ? textChips.chipClickHandler : null;
                textSuggestionListener = (dirtyFlags & 0x10400030000L) != 0L && textChips != null
                        ? textChips.suggestionListener : null;
            } else {
                textChipClickHandler = null;
                textChipsList = null;
                textAdapterTransformer = null;
                textSuggestionListener = null;
                textSubmitListener = null;
            }
        } else {
            typeIsAdvanced = false;
            helperText = null;
            textTypeOptions = null;
            textTypeSelectListener = null;
            textTypeTitle = null;
            advancedClickHandler = null;
            includeChipClickHandler = null;
            includeChipsList = null;
            includeAdapterTransformer = null;
            includeSuggestionListener = null;
            includeSubmitListener = null;
            excludeChipClickHandler = null;
            excludeChipsList = null;
            excludeAdapterTransformer = null;
            excludeSuggestionListener = null;
            excludeSubmitListener = null;
            regexValue = null;
            textChipClickHandler = null;
            textChipsList = null;
            textAdapterTransformer = null;
            textSuggestionListener = null;
            textSubmitListener = null;
            typeIsAny = false;
            hasHelperText = false;
            typeIsContainAndNotContain = false;
            typeIsContainVariant = false;
            typeIsRegex = false;
        }

        // All five highlight states are written together. Since each flag compares one id with a
        // different view id, at most one widget is marked at a time.
        if (highlightFlags != 0L) {
            HighlightBindings.setHighlighted(tagChips, highlightApp);
            HighlightBindings.setHighlighted(clearButton, highlightAdvanced);
            HighlightBindings.setHighlighted(container, highlightContainAndNotContain);
            HighlightBindings.setHighlighted(labelChips, highlightText);
            HighlightBindings.setHighlighted(inputLayout, highlightRegex);
        }
        // tagChips and mboundView3 take opposite visibility from the same type, so exactly one of
        // them shows.
        if ((0x10000040008L & dirtyFlags) != 0L) {
            LayoutBindings.setVisibleOrGone(tagChips, appTypeNotAll);
            LayoutBindings.setVisibleOrGone(mboundView3, appTypeAll);
            TextViewBindingAdapter.setText(subtitleText, appTypeTitle);
        }
        if ((0x10000000048L & dirtyFlags) != 0L) {
            // setChips runs only when the page, its chips property or the list in slot 6 changed.
            tagChips.setChips(appChips);
        }
        if ((0x10000200008L & dirtyFlags) != 0L) {
            tagChips.setAdapterTransformer(appAdapterTransformer);
        }
        if ((dirtyFlags & 0x10000400008L) != 0L) {
            tagChips.setOnCompleteItemClickListener(appSuggestionListener);
        }
        // Static values, bound once after invalidateAll()
        if ((0x10000000000L & dirtyFlags) != 0L) {
            InputChipsView appChipsView = tagChips;
            appChipsView.setHint(appChipsView.getResources().getString(R.string.hint_app_condition_input_chip));
            View advancedButton = clearButton;
            androidx.appcompat.widget.f1_2.a(advancedButton,
                    advancedButton.getResources().getString(R.string.content_description_advanced_setup));
            InputChipsView includeView = mboundView11;
            includeView.setHint(includeView.getResources().getString(R.string.hint_text_condition_input_chip));
            InputChipsView excludeView = mboundView12;
            excludeView.setHint(excludeView.getResources().getString(R.string.hint_text_condition_input_chip));
            // textListener is attached only on full passes; later regexBridge values reach the
            // field only through setText further down.
            TextViewBindingAdapter.setTextWatcher(mboundView14, null, null, null, textListener);
            InputChipsView textView = labelChips;
            textView.setHint(textView.getResources().getString(R.string.hint_text_condition_input_chip));
        }
        // Passes the same hint string as the full-pass block, together with addClickDispatcher. It
        // reruns only when tagViewModel is replaced or everything is invalidated, because no
        // property bit of the page is in this mask.
        if ((dirtyFlags & 0x10000000008L) != 0L) {
            InputChipsView appChipsView = tagChips;
            InputChipsView.setAddClickMode(appChipsView,
                    appChipsView.getResources().getString(R.string.hint_app_condition_input_chip), appAddClickDispatcher);
        }
        // One mask drives all type-based visibility, so these widgets always change together.
        // clearButton and mboundView8 show for type 4, mboundView6 for 0, container for 5,
        // labelChips for 1, 2, 6 and 7, and inputLayout for 3.
        if ((dirtyFlags & 0x11000020000L) != 0L) {
            LayoutBindings.setVisibleOrGone(clearButton, typeIsAdvanced);
            LayoutBindings.setVisibleOrGone(mboundView6, typeIsAny);
            LayoutBindings.setVisibleOrGone(mboundView7, hasHelperText);
            TextViewBindingAdapter.setText(mboundView7, helperText);
            LayoutBindings.setVisibleOrGone(mboundView8, typeIsAdvanced);
            TextViewBindingAdapter.setText(titleText, textTypeTitle);
            LayoutBindings.setVisibleOrGone(container, typeIsContainAndNotContain);
            LayoutBindings.setVisibleOrGone(labelChips, typeIsContainVariant);
            LayoutBindings.setVisibleOrGone(inputLayout, typeIsRegex);
        }
        // Property 185 or a new page attaches advancedClickHandler again, and a null handler
        // removes the click listener.
        if ((dirtyFlags & 0x18000020000L) != 0L) {
            clearButton.setOnClickListener(advancedClickHandler);
        }
        // Each chip input gets five setters, each gated by its own bridge property bit, so
        // changing one listener does not reset the chip list or the other listeners.
        if ((dirtyFlags & 0x10000820080L) != 0L) {
            ChipBindings.setChipClickListener(mboundView11, includeChipClickHandler);
        }
        if ((dirtyFlags & 0x10000020280L) != 0L) {
            mboundView11.setChips(includeChipsList);
        }
        if ((dirtyFlags & 0x10001020080L) != 0L) {
            mboundView11.setAdapterTransformer(includeAdapterTransformer);
        }
        if ((dirtyFlags & 0x10002020080L) != 0L) {
            mboundView11.setOnCompleteItemClickListener(includeSuggestionListener);
        }
        if ((dirtyFlags & 0x10004020080L) != 0L) {
            mboundView11.setOnSubmitClickListener(includeSubmitListener);
        }
        if ((dirtyFlags & 0x10010022000L) != 0L) {
            ChipBindings.setChipClickListener(mboundView12, excludeChipClickHandler);
        }
        if ((dirtyFlags & 0x10000022001L) != 0L) {
            // mboundView12's list comes from slot 0, whose bit 0x1 is also set when the regexChips
            // bridge reports property 53.
            mboundView12.setChips(excludeChipsList);
        }
        if ((dirtyFlags & 0x10020022000L) != 0L) {
            mboundView12.setAdapterTransformer(excludeAdapterTransformer);
        }
        if ((dirtyFlags & 0x10040022000L) != 0L) {
            mboundView12.setOnCompleteItemClickListener(excludeSuggestionListener);
        }
        if ((dirtyFlags & 0x10080022000L) != 0L) {
            mboundView12.setOnSubmitClickListener(excludeSubmitListener);
        }
        // The field shows regexBridge's value after the bridge or the page changes, while typed
        // text goes the other way through textListener.
        if ((dirtyFlags & 0x10000020002L) != 0L) {
            TextViewBindingAdapter.setText(mboundView14, regexValue);
        }
        // subtitleText carries the app type options and handler, and titleText carries the text
        // type options and listener.
        if ((dirtyFlags & 0x10000180008L) != 0L) {
            PopupMenuHelper.attach(subtitleText, null, appTypeOptions, null, null, appTypeSelectHandler);
        }
        if ((dirtyFlags & 0x16000020000L) != 0L) {
            PopupMenuHelper.attach(titleText, null, textTypeOptions, null, null, textTypeSelectListener);
        }
        if ((dirtyFlags & 0x10100030000L) != 0L) {
            ChipBindings.setChipClickListener(labelChips, textChipClickHandler);
        }
        if ((dirtyFlags & 0x10000030400L) != 0L) {
            labelChips.setChips(textChipsList);
        }
        if ((dirtyFlags & 0x10200030000L) != 0L) {
            labelChips.setAdapterTransformer(textAdapterTransformer);
        }
        if ((0x10400030000L & dirtyFlags) != 0L) {
            labelChips.setOnCompleteItemClickListener(textSuggestionListener);
        }
        if ((dirtyFlags & 0x10800030000L) != 0L) {
            labelChips.setOnSubmitClickListener(textSubmitListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit waits for executeBindings, including the full-pass bit before
        // the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any specific bits already pending. Nothing is
            // lost, because 0x10000000000 alone satisfies every mask in executeBindings.
            mDirtyFlags = 0x10000000000L;
        }
        // requestRebind is called outside the lock, as in setVariable, so scheduling the pass
        // never holds this binding's monitor.
        requestRebind();
    }
}
