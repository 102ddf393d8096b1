/*
 * Holds the app picker's state: the selected apps, observable counters, the listeners handed to
 * its bindings, and a summary line that ActionConsumer case 0 rebuilds. Rows call toggleSelection
 * to add or remove their PackageUser. finishWithSelectedApps turns the selection into a String
 * array result and closes the activity.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.animation.Tween;
import app.binding2.StringObservable;
import app.callback.ActionHandler;
import app.callback.AppSelectionViewModel;
import app.callback.ValueFunction;
import app.lifecycle.ManagedComponent;
import app.pkg.PackageUser;
import app.view.BaseActivity;

import com.mirotra.nq.R;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

public final class AppPickerViewModel extends ManagedComponent {
    public AppSelectionViewModel prefs;
    public i4.b_2 dialogState;
    public StringObservable header = new StringObservable();
    /**
     * Holds PackageUser entries; adding through toggleSelection keeps each app at most once.
     */
    public androidx.databinding.ObservableArrayList selectedApps = new androidx.databinding.ObservableArrayList<>();
    public ObservableInt searchState = new ObservableInt(5);
    public ObservableBoolean enabled = new ObservableBoolean(false);
    public final ActionHandler rowListener = new ActionHandler(2, this);

    public final MenuClickListener rowClickListener = new MenuClickListener(0, this);
    public final SettingsClickListener rowLongClickListener = new SettingsClickListener(0, this);
    public String summary;

    public AppPickerViewModel(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public static void finishWithSelectedApps(AppPickerViewModel appPickerViewModel) {
        // Result code -1 is Activity.RESULT_OK. Each selected app is mapped by ValueFunction(1)
        // and collected into a String[] built by ArrayFactory(0), stored under the extra.apps key.
        appPickerViewModel.getActivity().setResult(-1, new Intent()
                .putExtra("extra.apps",
                        (String[]) appPickerViewModel.selectedApps.stream()
                                        .map(new ValueFunction(1))
                                        .toArray(new ArrayFactory(0))));
        // finish is called after setResult, so the result is already set when the activity closes.
        appPickerViewModel.getActivity().finish();
    }

    // Adds the item's app unless a matching one is already selected; otherwise removes the matching entry.
    public final void toggleSelection(AppItemViewModel viewModel) {
        // The add branch checks twice, first by list equality and then with AppMatchPredicate, so
        // an app matched by either test is not added again. The remove branch removes one matching
        // entry found by findAny.
        if (!this.selectedApps.contains(viewModel.app)) {
            PackageUser app = viewModel.getApp();
            Stream stream = this.selectedApps.stream();
            if (!stream.anyMatch(new AppMatchPredicate(app, 0))) {
                this.selectedApps.add(app);
            }
        } else {
            PackageUser app = viewModel.app;
            Stream stream = this.selectedApps.stream();
            Optional optional = stream.filter(new AppFilterPredicate(app, 0)).findAny();
            androidx.databinding.ObservableArrayList selected = this.selectedApps;
            optional.ifPresent(new ListRemoveConsumer(0, selected));
        }
    }

    @Override
    public final int getLayoutId() {
        return 27;
    }

    public final void showAppTouchHint() {
        // Clears the drag-select target before rewinding the app-touch tween.
        context.setDragSelectTarget(null);
        ((Tween) t0_2.b(this).defaultFactory.get(R.id.a_app_touch)).rewind();
    }
    /** The listeners the picker's binding (AppFilterBinding) reads: the FAB returns the selected apps, the menu button toggles the filter panel. */
    public final listeners.FabClickListener fabClickListener = new listeners.FabClickListener(this);
    /**
     * Reuses the rowLongClickListener instance rather than creating a second one.
     */
    public final SettingsClickListener menuClickListener = rowLongClickListener;
}
