/*
 * Reacts to each new list of selected filters. It marks the filters chip as selected, sets the
 * chip's subtitle to either the all-rule label or the item count, and lets the action menu be
 * highlighted only while the list is empty. It also sets the type menu back to 0 on every
 * emission.
 */
package app.chartdata;

import app.function.OneArgFunction;
import itemstate.ItemStateHolder;
import app.result.UnitValue;
import app.util.LambdaBase;
import app.util.NullChecks;
import com.mirotra.nq.R;
import java.util.List;

public final class SelectedFilterObserver extends LambdaBase implements OneArgFunction {
    public final ItemStateHolder filtersState;

    public final NotificationFilterViewModel model;

    public SelectedFilterObserver(final ItemStateHolder filtersState, final NotificationFilterViewModel model) {
        super(1);
        this.filtersState = filtersState;
        this.model = model;
    }

    @Override
    public final Object call(final Object o) {
        final List selectedList = (List)o;
        final androidx.databinding.ObservableBoolean selected = this.filtersState.selected;
        NullChecks.checkExpression("selectedList", selectedList);
        selected.set(!selectedList.isEmpty());
        final ItemStateHolder filtersState = this.filtersState;
        String string;
        // For example, three items give the subtitle "3". A list that contains ALL_RULE shows the
        // all-rule label whatever its size. An empty list sets the subtitle to null.
        if (!selectedList.isEmpty()) {
            if (selectedList.contains(NotificationFilterViewModel.RuleFilterKey.ALL_RULE)) {
                string = this.model.context.getString(R.string.label_search_filters_count_all_rule);
            }
            else {
                string = String.valueOf(selectedList.size());
            }
        } else {
            string = null;
        }
        filtersState.subtitle.set(string);
        this.model.actionFilter.highlightEnabled.set(selectedList.isEmpty());
        // The type menu goes back to 0 on every emission, not just on a change. In
        // NotificationFilterViewModel this index feeds isFilterEmpty and filterSummary, so both
        // are recomputed.
        this.model.typeFilter.selectedIndexField.set(0);
        return UnitValue.INSTANCE;
    }
}
