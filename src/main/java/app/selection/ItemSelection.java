package app.selection;

/**
 * Selection state of a list's rows by adapter position, as the drag-to-select gesture changes it.
 */
public interface ItemSelection {
    /**
     * Acts on the row (a tap); false when the position is not a selectable row.
     */
    boolean toggleItem(int position);

    void setItemSelected(int position, boolean selected);

    boolean isItemSelected(int position);
}
