package app.filter;

import androidx.databinding.k_2;
import androidx.databinding.p_2;

public final class SelectionChangedCallback extends Lambda.a_2 {
    public final FilterViewModel viewModel;
    public final p_2 leftField;
    public final p_2 rightField;

    public SelectionChangedCallback(FilterViewModel viewModel, p_2 leftField, p_2 rightField) {
        this.viewModel = viewModel;
        this.leftField = leftField;
        this.rightField = rightField;
    }

    @Override
    public final void c(int propertyId, k_2 sender) {
        // Refreshes only when either field's b differs from the stored index, so repeat
        // notifications with unchanged values cause no refresh; both indices are stored before
        // refresh runs.
        if (viewModel.startIndex != leftField.b || viewModel.endIndex != rightField.b) {
            viewModel.startIndex = leftField.b;
            viewModel.endIndex = rightField.b;
            viewModel.refresh();
        }
    }
}
