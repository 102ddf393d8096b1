/*
 * Reloads the view model when the two watched fields no longer match its stored startIndex and
 * endIndex.
 */
package app.filter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

public final class SelectionChangedCallback extends Observable.OnPropertyChangedCallback {
    public final FilterViewModel viewModel;
    public final ObservableInt leftField;
    public final ObservableInt rightField;

    public SelectionChangedCallback(FilterViewModel viewModel, ObservableInt leftField, ObservableInt rightField) {
        this.viewModel = viewModel;
        this.leftField = leftField;
        this.rightField = rightField;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // This comparison skips redundant reloads: with 3 and 5 stored, a notification while the
        // fields still read 3 and 5 does nothing, while 4 and 5 copies both values and refreshes
        // once.
        if (viewModel.startIndex != leftField.get() || viewModel.endIndex != rightField.get()) {
            viewModel.startIndex = leftField.get();
            viewModel.endIndex = rightField.get();
            viewModel.refresh();
        }
    }
}
