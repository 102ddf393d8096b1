package app.ui;

/**
 * A list that reloads its rows: app.ui.BindingListAdapter (app.binding.ActionDispatcher kind 7).
 */
public interface LoadableScreen {
    void loadItems();
}
