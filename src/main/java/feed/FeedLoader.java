package feed;

import items.ItemAdapter;

/**
 * The item fetcher of a list (app.ui.BindingListAdapter.BaseItemLoader implements it): TaskFactory
 * kind 2 is handed the rules list's fetcher under this name.
 */
public interface FeedLoader extends ItemAdapter.Loader {
}
