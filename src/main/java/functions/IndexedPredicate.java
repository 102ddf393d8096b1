package functions;

import io.reactivex.functions.Predicate;

/**
 * An rx Predicate without captured state (R8-merged holder; only kind 25 is built, by TaskFactory
 * for the history list, after the session's key filter): kind 25 keeps every present row (drops
 * nulls), as the numbered null checks of the merged java predicates do
 * (app.notify2.NotificationPredicate kinds 24, 25 and 28).
 */
public final class IndexedPredicate implements Predicate<Object> {
    public final int kind;

    public IndexedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return obj != null;
    }
}
