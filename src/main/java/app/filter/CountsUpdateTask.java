/*
 * Runs as an Rx Action that publishes a prepared map of counts to the view model's selectedCounts
 * field, so observers of that field see the new map when run() executes.
 */
package app.filter;

import java.util.HashMap;

public final class CountsUpdateTask implements io.reactivex.functions.Action {

    public final FilterViewModel viewModel;
    public final HashMap<Integer, Integer> counts;


    public CountsUpdateTask(FilterViewModel viewModel, HashMap<Integer, Integer> counts) {
        this.viewModel = viewModel;
        this.counts = counts;
    }

    @Override
    public final void run() {
        viewModel.selectedCounts.set(counts);
    }
}
