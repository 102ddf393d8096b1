package listeners;

import android.view.View;

import app.listeners.AppPickerViewModel;

/**
 * The app picker's floating button: returns the selected apps to the caller and finishes.
 */
public final class FabClickListener implements View.OnClickListener {
    public final AppPickerViewModel viewModel;

    public FabClickListener(AppPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        AppPickerViewModel.finishWithSelectedApps(viewModel);
    }
}
