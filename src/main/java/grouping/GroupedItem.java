package grouping;

import list.ListItem;

/**
 * Shape only: an item of a grouped list (app.callback.ActionHandler kind 21, a kind no site
 * builds): items of one group are batched together.
 */
public class GroupedItem implements ListItem {
    public static final String KEY = "group";

    public final Group group;

    public GroupedItem(Group group) {
        this.group = group;
    }

    /** The group an item belongs to. */
    public interface Group {
        String getKey();
    }
}
