/*
 * Edits a rule's text condition. initScope copies the condition's type, regex, advanced filter and
 * three string lists into page state, wrapping each list in a ChipBridge, and then builds the type
 * menu. buildCondition packs the current state into a new TextCondition, so initScope must run
 * before it. Each ChipBridge pairs an observable chip list with its input view and with the
 * listeners that add, restore and suggest chips. showAdvancedEditor opens a dialog for editing one
 * string.
 */
package app.rule;

import android.view.LayoutInflater;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.binding2.MappingFunction;
import app.binding2.StringObservable;
import app.callback.ActionDispatcher2;
import app.callback.ActionHandler;
import app.chips.ListItem;
import app.branovel.ActionDispatcher;
import app.items.MultiFunction;
import app.lifecycle.ActionConsumer2;
import app.lifecycle.BindableBase;
import app.lifecycle.ManagedComponent;
import app.notification5.AdvancedFilter;
import app.notification5.Rule;
import app.notify.hint.ArrayAllocator;
import app.notify2.SpanUtils;
import app.screens.DialogConfirmListener;
import app.ui.CastFunction;
import app.ui.binding.TextBinding;
import app.ui.click.ClickActionHandler;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;

import com.mirotra.base.util.StringMatchPredicate;
import com.mirotra.base.util.StringUtils;
import com.mirotra.design.view.inputChips.InputChipsView;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;


import popup.PopupMenuHelper;

public final class TextConditionPage extends ManagedComponent {

    /**
     * Holds the regex text between initScope, which loads it from the rule, and buildCondition,
     * which reads it back.
     */
    public final StringObservable regexBridge = new StringObservable();
    /**
     * Each call makes a fresh condition with new String arrays built from the chips. ignoreCase is
     * set to true whatever the rule held, and advancedFilter is the same object the page loaded.
     */
    public final Rule.TextCondition buildCondition() {
        Rule.TextCondition textCondition = new Rule.TextCondition();
        textCondition.type = this.conditionType;
        textCondition.regex = this.regexBridge.get();
        textCondition.ignoreCase = true;
        textCondition.advancedFilter = this.advancedFilter;
        textCondition.strArray = ChipBridge.toStringArray(this.includeChips);
        textCondition.strArray1 = ChipBridge.toStringArray(this.excludeChips);
        textCondition.strArray2 = ChipBridge.toStringArray(this.regexChips);
        return textCondition;
    }
    public List typeOptions;
    public int conditionType;

    /**
     * The three bridges map in a fixed pairing in both initScope and buildCondition: include to
     * strArray, exclude to strArray1 and regex to strArray2. Changing one side needs the same
     * change on the other.
     */
    public ChipBridge includeChips;
    public ChipBridge excludeChips;
    public ChipBridge regexChips;
    public AdvancedFilter advancedFilter;
    public final Rule rule;

    @Override
    public final void initScope() {
        super.initScope();
        Rule.TextCondition textCondition = this.rule.textCondition;
        this.conditionType = textCondition.type;
        this.regexBridge.set(textCondition.regex);
        Rule.TextCondition textCondition1 = this.rule.textCondition;
        this.advancedFilter = textCondition1.advancedFilter;
        this.includeChips = new ChipBridge(textCondition1.strArray);
        this.excludeChips = new ChipBridge(this.rule.textCondition.strArray1);
        this.regexChips = new ChipBridge(this.rule.textCondition.strArray2);
        // The accent color is applied only to the section title entries, through SpanUtils.
        int accentColor = androidx.core.content.ContextCompat.getColor(this.context, R.color.typo_text_accent);
        // Items with Integer.MIN_VALUE are section titles
        PopupMenuHelper.PopupMenuItem[] items = {
                new PopupMenuHelper.PopupMenuItem(Integer.MIN_VALUE, SpanUtils.styledTitle(accentColor, this.context.getText(R.string.hint_type_rule_text_condition_title_default))),
                new PopupMenuHelper.PopupMenuItem(0, this.context.getText(R.string.hint_type_rule_text_condition_any)),
                new PopupMenuHelper.PopupMenuItem(Integer.MIN_VALUE, SpanUtils.styledTitle(accentColor, this.context.getText(R.string.hint_type_rule_text_condition_title_text))),
                new PopupMenuHelper.PopupMenuItem(1, this.context.getText(R.string.hint_type_rule_text_condition_contain_txt)),
                new PopupMenuHelper.PopupMenuItem(6, this.context.getText(R.string.hint_type_rule_text_condition_contain_txt_all)),
                new PopupMenuHelper.PopupMenuItem(2, this.context.getText(R.string.hint_type_rule_text_condition_not_contain_txt)),
                new PopupMenuHelper.PopupMenuItem(7, this.context.getText(R.string.hint_type_rule_text_condition_not_contain_txt_all)),
                new PopupMenuHelper.PopupMenuItem(5, this.context.getText(R.string.hint_type_rule_text_condition_contain_and_not_contain)),
                new PopupMenuHelper.PopupMenuItem(Integer.MIN_VALUE, SpanUtils.styledTitle(accentColor, this.context.getText(R.string.hint_type_rule_text_condition_title_advanced))),
                new PopupMenuHelper.PopupMenuItem(3, this.context.getText(R.string.hint_type_rule_text_condition_regex)),
                new PopupMenuHelper.PopupMenuItem(4, this.context.getText(R.string.hint_type_rule_text_condition_advanced))
        };
        // List.of yields an unmodifiable list in display order: three titled sections, each title
        // followed by its type entries.
        this.typeOptions = List.of(items);

        // The change is raised only after every field is set, so bound views never read a partly
        // loaded state. The RuleEditPage action runs only when that page exists.
        notifyChange();
        findComponent(RuleEditPage.class).ifPresent(new ActionConsumer2(14, this));
    }

    @Override
    public final int getLayoutId() {
        return 345;
    }

    public TextConditionPage(BaseActivity baseActivity, Rule rule) {
        super(baseActivity);
        this.rule = rule;
    }

    public final ActionDispatcher2 regexListener = new ActionDispatcher2(21, this);
    public final ClickActionHandler regexChangeListener = new ClickActionHandler(10, this);

    /**
     * Holds one chip list for the editor. chips holds the ListItem chips, and chipsView is the
     * bound input view, which stays null until something sets it. Every listener is built around
     * this instance, so its callbacks reach this same list.
     */
    public static final class ChipBridge extends BindableBase {
        public InputChipsView chipsView;
        public final ObservableArrayList chips = new ObservableArrayList<>();
        public final ActionDispatcher addChipListener = new ActionDispatcher(25, this);
        public final MappingFunction deleteListener = new MappingFunction(5, this);
        public final ActionHandler longClickListener = new ActionHandler(25, this);
        public final ChipInputFilter chipFilter = new ChipInputFilter(this);
        public final TextSuggestionListener suggestionListener = new TextSuggestionListener(this);

        /**
         * MultiFunction turns each string into a chip. An empty array yields no chips, and a null
         * array makes Stream.of throw NullPointerException.
         */
        public ChipBridge(String[] strArr) {
            this.chips.addAll((List) Stream.of(strArr).map(new MultiFunction(10, this)).collect(Collectors.toList()));
        }

        /**
         * Reads each chip's value back as a String, in list order; an empty bridge gives an empty
         * array.
         */
        public static String[] toStringArray(ChipBridge chipBridge) {
            return (String[]) chipBridge.chips.stream().map(new ChipValueFunction(1)).map(new CastFunction(String.class, 3)).toArray(new ArrayAllocator(9));
        }

        /**
         * Returns false only for empty or blank text, so addChip("  ") gives false. A value that
         * StringMatchPredicate finds among the chips returns true without being added, so callers
         * treat duplicates as handled.
         */
        public final boolean addChip(String str) {
            if (StringUtils.isEmptyOrBlank(str)) {
                return false;
            }
            if (this.chips.stream().map(new ChipValueFunction(2)).map(new CastFunction(String.class, 4)).anyMatch(new StringMatchPredicate(str, 3))) {
                return true;
            }
            // The new chip keeps str as both model and label. Its long-click listener captures
            // this chip and its text, so a long press can move the chip back into the input.
            ListItem listItem = new ListItem<>(str);
            listItem.label = str;
            listItem.longClickListener = new ChipLongClickListener(this, listItem, str);
            this.chips.add(listItem);
            return true;
        }

        /*
         * RuleConditionBindingImpl's names (the same objects): the submit listener is
         * ActionHandler kind 25 (ChipEditorActionListener adds the typed text as a chip through
         * it), the suggestion source MappingFunction kind 5, and the chip listener the
         * ViewActionListener that keeps the bound chips view on this bridge.
         */
        public final ActionHandler submitClickListener = this.longClickListener;
        /**
         * Like submitClickListener, these aliases read fields declared earlier. Java runs field
         * initializers in text order, so moving the aliases above those fields would leave them
         * null.
         */
        public final MappingFunction adapterTransformer = this.deleteListener;
        public final ActionDispatcher chipClickHandler = this.addChipListener;
    }

    /**
     * The binding is inflated without a parent and preloaded with str. The save button's
     * DialogConfirmListener receives the binding and the original str, while cancel has no
     * listener.
     */
    public final void showAdvancedEditor(String str) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        TextBinding textBinding = (TextBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_advanced_editor, null, false, null);
        textBinding.setText(str);
        BlurDialogBuilder blurDialogBuilder = new BlurDialogBuilder(this.context);
        blurDialogBuilder.setTitle(R.string.title_advanced_editor);
        blurDialogBuilder.setView(textBinding.getRoot());
        blurDialogBuilder.setPositiveButton(R.string.btn_save, new DialogConfirmListener(this, textBinding, str, 1));
        blurDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        blurDialogBuilder.show();
    }

    /* RuleConditionBindingImpl's names: the type menu's listener (ActionDispatcher2 kind 21 sets conditionType, notifies 366) and the advanced button (ClickActionHandler kind 10 opens the advanced editor). */
    public final ActionDispatcher2 typeSelectListener = this.regexListener;
    /**
     * The same text-order rule applies here: these aliases must stay below regexListener and
     * regexChangeListener, or they would read null.
     */
    public final ClickActionHandler advancedClickHandler = this.regexChangeListener;
}
