/*
 * Turns the base item state into a selectable item backed by a list of LabeledTabItem, whose
 * selection is held in an observable int. The constructor resolves its defaults from a bit mask
 * and creates the observables. It then aliases several of them under second names and links them
 * through Observables.bind, DrawableHelper.mapToField and DrawableHelper.mapToBoolean. Small
 * function objects, each holding a reference back to this instance, do the mapping. They read
 * items, selectedIndexField and highlightPredicate when called, so those fields are the shared
 * state.
 */
package itemstate;

import app.util.NullChecks;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.binding2.AssignmentRunnable;
import app.binding2.ForwardRunnable;
import app.binding2.ForwardTaskRunnable;
import app.binding2.IdentityFunction;
import app.binding2.Observables;

import app.util.DrawableHelper;

import popup.PopupMenuHelper;


import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemViewModel extends ItemStateHolder {
    public final ObservableBoolean highlightEnabled;
    public final ObservableField<LabeledTabItem> selectedItem;
    public final ObservableField<List<PopupMenuHelper.PopupMenuItem>> allItems;
    public final ObservableField<List<LabeledTabItem>> items;
    /**
     * The fixed fallback index, which ConditionalSelector returns while highlightEnabled is false.
     * The default predicate copies it at construction, so later assignments don't change that
     * predicate.
     */
    public int selectedIndex;
    /**
     * This is read on each HighlightEvaluator call, so replacing it takes effect on the next
     * evaluation.
     */
    public Function1<? super Integer, Boolean> highlightPredicate;
    public final ObservableInt selectedIndexField;

    /**
     * Mask 3 applies both defaults. The index becomes 0 and the predicate becomes "index != 0", so
     * index 0 counts as not highlighted and 1 or any other index does.
     */
    public ItemViewModel() {
        this(0, null, 3);
    }

    // Bits of the mask select the defaults: 1 for the index, 2 for the predicate
    public ItemViewModel(int selectedIndex, Function1 highlightPredicate, int i2) {
        Function1 predicate = highlightPredicate;
        if ((i2 & 1) != 0) {
            selectedIndex = 0;
        }
        // The default predicate is built after the index default, so it compares against the final
        // index, which is 0 when bit 1 is set.
        if ((i2 & 2) != 0) {
            predicate = new NotEqualsPredicate(selectedIndex);
        }
        NullChecks.checkParamNotNull("shouldBeHighlighted", predicate);
        this.selectedIndex = selectedIndex;
        this.highlightPredicate = predicate;
        this.highlightEnabled = new ObservableBoolean(true);
        this.items = new ObservableField<>();
        this.allItems = new ObservableField<List<PopupMenuHelper.PopupMenuItem>>();
        this.selectedItem = new ObservableField<>();
        // The observable index starts at the same value as the fixed fallback.
        this.selectedIndexField = new ObservableInt(this.selectedIndex);
        // Each alias refers to the same object as its source, so a change made through either name
        // is seen through both.
        this.observable = this.selectedIndexField;
        this.visible = this.highlightEnabled;
        this.expandable = this.highlightEnabled;
        this.selectedLabel = this.subtitle;
        // This overrides the true that ItemStateHolder gives expanded.
        this.expanded.set(false);
        IdentityFunction identity = IdentityFunction.INSTANCE;
        Observables.bind(this.items, null, this.allItems, null, new ForwardTaskRunnable(this.allItems, identity, this.items, 0));
        // TitleProvider ignores its input, re-notifies selectedIndexField and returns that field's
        // current value. Applying it leaves the index unchanged while its listeners run again.
        Observables.bind(this.items, null, this.selectedIndexField, null, new AssignmentRunnable(this.selectedIndexField, new TitleProvider(this), this.items, 0));
        // ConditionalSelector chooses between the live index and the fixed selectedIndex from the
        // highlightEnabled value.
        Observables.bind(this.highlightEnabled, null, this.selectedIndexField, null, new ForwardRunnable(this.selectedIndexField, new ConditionalSelector(this), this.highlightEnabled, 0));
        // All three lookups below read the owner's fields when invoked, so they use whatever items
        // and predicate are current at that moment.
        DrawableHelper.mapToField(this.selectedIndexField, this.selectedItem, new FindItemById(this));
        DrawableHelper.mapToField(this.selectedIndexField, this.title, new FindItemTitleById(this));
        DrawableHelper.mapToBoolean(this.selectedIndexField, this.selected, new HighlightEvaluator(this));
    }

    /** RecyclerScreen's name for selectedIndexField (the filter's selection, observed as an int). */
    public final ObservableInt observable;
    /** The drawer search's name for highlightEnabled (DrawerSearchBinding: a filter menu chip is shown while it is true, as MainDrawerBinding shows it). */
    public final ObservableBoolean visible;

    /** RuleListFragment's names: expandable = highlightEnabled (false: the selection falls back to selectedIndex, ConditionalSelector), selectedLabel = subtitle (the selected entry's text) (?). */
    public final ObservableBoolean expandable;
    public final androidx.databinding.ObservableField<CharSequence> selectedLabel;
}
