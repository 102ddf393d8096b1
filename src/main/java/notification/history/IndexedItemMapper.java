/*
 * Maps a list position to the rule at that index in the RuleManager's current rule list, reading
 * the list again on each call.
 */
package notification.history;

import java.util.function.IntFunction;
import app.notification.RuleManager;

public final class IndexedItemMapper implements IntFunction {
    public final RuleManager source;

    public IndexedItemMapper(RuleManager pool) {
        this.source = pool;
    }

    @Override
    public final Object apply(int position) {
        return source.getRules().get(position);
    }
}
