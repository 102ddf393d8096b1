/*
 * Turns each search-list data object into a list row by casting it to AppItemViewModel; any other
 * type throws ClassCastException.
 */
package app.chartdata

import app.ui.BaseListItem
import app.listeners.AppItemViewModel
import app.ui.BindingListAdapter

class SearchAppItemBinder(dataSource: SelectionPresenter.SelectionDataSource) :
    BindingListAdapter.ItemFetcher(dataSource) {

    override fun fetchItem(data: Any): BaseListItem {
        return data as AppItemViewModel
    }
}
