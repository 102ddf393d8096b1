package picker;

import app.view.BaseActivity;

import base.BaseViewModel;

/**
 * Shape only: the holder NotificationTasks' BiFunction apply casts to (no site builds that
 * branch). The app's app picker component is app.listeners.AppPickerViewModel.
 */
public abstract class AppPickerViewModel extends BaseViewModel {

    public AppPickerViewModel(BaseActivity context) {
        super(context);
    }
}
