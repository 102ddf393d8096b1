/*
 * Search result row for one app. It exposes that app as its page state, is never sticky, returns
 * its row layout from getSpanCount, and attaches a LongClickHandler of kind 0 so that a long press
 * can start drag-to-select.
 */
package app.chartdata;

import com.mirotra.nq.R;

import app.binding.ContentHost;
import app.listeners.AppItemViewModel;
import app.pkg.PackageUser;

public final class SearchAppFragment extends AppItemViewModel implements ContentHost {
    public final LongClickHandler longClickHandler;

    public SearchAppFragment(app.ui.BindingListAdapter state, PackageUser app) {
        super(state, app);
        this.longClickHandler = new LongClickHandler(this, 0);
    }

    @Override
    public final PackageUser getPageState() {
        return app;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_search_app_item;
    }

    @Override
    public final void refresh() {
    }

    /** The row's app under SelectionPresenter's name (= app). */
    public final PackageUser packageUser = app;
}
