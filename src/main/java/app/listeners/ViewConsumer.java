package app.listeners;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.chartdata.MainPresenter;

import com.mirotra.nq.R;

/**
 * java.util.function.Consumer chosen by kind; target is the captured view. Kind 10 (the FAB on the
 * analytics page): a popup anchored at the view offers the analytics presenter's three sort modes
 * (0 count, 1 filtered count, 2 name), the current one checked; picking one calls setSortMode.
 */
public final class ViewConsumer implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public ViewConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        final MainPresenter presenter = (MainPresenter) obj;
        View anchor = (View) this.target;
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popup.getMenu();
        menu.add(1, 0, 0, R.string.overflow_btn_sort_by_count);
        menu.add(1, 1, 1, R.string.overflow_btn_sort_by_filtered_count);
        menu.add(1, 2, 2, R.string.overflow_btn_sort_by_name);
        menu.setGroupCheckable(1, true, true);
        android.view.MenuItem current = menu.findItem(presenter.filterCount.get());
        if (current != null) {
            current.setChecked(true);
        }
        popup.setOnMenuItemClickListener(item -> {
            presenter.setSortMode(item.getItemId());
            return true;
        });
        popup.show();
    }
}
