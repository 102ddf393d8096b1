package items;

/**
 * The decompiler's name for the item-list adapter (app.ui.BindingListAdapter) around its nested
 * Loader, the item fetcher type (feed.FeedLoader extends it; BindingListAdapter.BaseItemLoader
 * implements that). For TaskFactory.
 */
public interface ItemAdapter {
    interface Loader {
    }
}
