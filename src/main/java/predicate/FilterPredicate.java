package predicate;

import app.lifecycle.ComponentHost;
import app.ui.BindingListAdapter;

/**
 * A list whose rows are filtered by flags (app.ui.ActionConsumer kind 16 re-applies the filter
 * with reapply() when the flags change). No site builds that kind yet: this is its target type.
 */
public abstract class FilterPredicate extends BindingListAdapter {
    /** The flags the rows are filtered by (read, unused, by ActionConsumer kind 16). */
    public static int flags;

    public FilterPredicate(ComponentHost host) {
        super(host);
    }

    /** Read, unused, by app.callback.ActionDispatcher2 kind 13 (class-init residue). */
    public static int defaultCount;

    /** The context a row's package-list check runs in (ActionDispatcher2 kind 13: PackageListStore.contains). */
    public final android.content.Context getCategory() {
        return getContext();
    }
}
