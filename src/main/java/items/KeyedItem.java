package items;

/**
 * A history list row with an id (RecyclerScreen.scrollToItemWithId finds the row whose id is a
 * notification's post time; ItemIdPredicate tests it).
 */
public interface KeyedItem {
    long getId();
}
