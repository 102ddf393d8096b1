package overview;

import java.util.List;

/**
 * Shape only: the owner of app.callback.ActionHandler kind 22 (a kind no site builds), which
 * turns loaded items into its rows with buildItems.
 */
public final class OverviewViewModel {
    public final java.util.ArrayList rows = new java.util.ArrayList();

    public static List buildItems(OverviewViewModel overview, List items) {
        overview.rows.clear();
        overview.rows.addAll(items);
        return overview.rows;
    }
}
