package list;

/**
 * Shape only: the item-list type whose nested Filter app.callback.ActionHandler kind 19 (a kind
 * no site builds) declares its target as. The app's list adapter is app.ui.BindingListAdapter.
 */
public interface ItemAdapter {
    /** A filter step of an item list (actions.ActionListViewModel.ActionFilter). */
    interface Filter {
    }
}
