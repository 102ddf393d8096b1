/*
 * Builds the filter summary text from the two menus. It collects the labels of the selected items
 * in the action and type menus and joins them with the app's delimiter string. The number it
 * receives is only the trigger; the result depends on both menus' current state, so either menu's
 * change gives the full summary.
 */
package app.chartdata;

import app.collections.CollectionJoin;
import app.function.OneArgFunction;
import itemstate.ItemViewModel;
import itemstate.LabeledTabItem;
import app.util.LambdaBase;
import app.util.NullChecks;
import com.mirotra.nq.R;
import java.util.ArrayList;

public final class SummaryBuilder extends LambdaBase implements OneArgFunction {
    public final NotificationFilterViewModel filterModel;

    public SummaryBuilder(final NotificationFilterViewModel filterModel) {
        super(1);
        this.filterModel = filterModel;
    }

    @Override
    public final Object call(final Object o) {
        ((Number) o).intValue();
        // The order is fixed, action first and then type, so the action label always comes first
        // in the joined text.
        final ItemViewModel[] filters = new ItemViewModel[2];
        final NotificationFilterViewModel filterModel = this.filterModel;
        filters[0] = filterModel.actionFilter;
        filters[1] = filterModel.typeFilter;
        final ArrayList<ItemViewModel> active = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            final ItemViewModel filter = filters[index];
            // Index 0 means "no choice", so that menu adds no label.
            if (filter.selectedIndexField.get() != 0) {
                active.add(filter);
            }
        }
        final ArrayList<CharSequence> labels = new ArrayList<>();
        for (final ItemViewModel filter : active) {
            // The label comes from the menu's selectedItem; a null item or a null label is skipped
            // instead of being joined.
            final LabeledTabItem tab = (LabeledTabItem) filter.selectedItem.get();
            final CharSequence label;
            if (tab != null) {
                label = tab.label;
            } else {
                label = null;
            }
            if (label != null) {
                labels.add(label);
            }
        }
        final String delimiter = this.filterModel.context.getString(R.string.delimiter);
        NullChecks.checkExpression("context.getString(R.string.delimiter)", delimiter);
        // For example, a swipe reason plus the media type gives the two labels joined by the
        // delimiter; with only the type set, the text is that type's label alone.
        return CollectionJoin.joinToString(labels, delimiter, null, null, null, 62);
    }
}
