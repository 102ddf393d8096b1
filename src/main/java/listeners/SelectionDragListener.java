package listeners;

import androidx.databinding.ObservableList;

import app.callback.AppSelectionViewModel;
import app.listeners.AppItemViewModel;
import app.pkg.PackageUser;
import app.selection.ItemSelection;
import app.ui.BaseListItem;

/**
 * The app picker's receiver for drag-to-select (i4.b_2.Receiver, and the same three calls as
 * app.binding.RecyclerSelectionHelper): a position is selected when its row's app is in the
 * selected list. Rows that are not app rows are ignored.
 */
public final class SelectionDragListener implements ItemSelection, i4.b_2.Receiver {
    public final AppSelectionViewModel adapter;
    public final ObservableList<Object> selectedApps;

    public SelectionDragListener(AppSelectionViewModel adapter, ObservableList selectedApps) {
        this.adapter = adapter;
        this.selectedApps = selectedApps;
    }

    @Override
    public boolean toggleItem(int position) {
        PackageUser app = getApp(position);
        if (app == null) {
            return false;
        }
        setItemSelected(position, !selectedApps.contains(app));
        return true;
    }

    @Override
    public void setItemSelected(int position, boolean selected) {
        PackageUser app = getApp(position);
        if (app == null) {
            return;
        }
        if (selected) {
            // Each app is listed at most once.
            if (!selectedApps.contains(app)) {
                selectedApps.add(app);
            }
        } else {
            selectedApps.remove(app);
        }
    }

    @Override
    public boolean isItemSelected(int position) {
        PackageUser app = getApp(position);
        return app != null && selectedApps.contains(app);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public boolean isSelected(int position) {
        return isItemSelected(position);
    }

    @Override
    public void setSelected(int position, boolean selected) {
        setItemSelected(position, selected);
    }

    public PackageUser getApp(int position) {
        BaseListItem item = adapter.getItem(position);
        return item instanceof AppItemViewModel ? ((AppItemViewModel) item).getApp() : null;
    }
}
