package app.chartdata;

import items.KeyedItem;
import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

public final class ItemIdPredicate implements Predicate
{
    public final long itemId;

    public ItemIdPredicate(final long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    /**
     * Matches by id only. A non-KeyedItem throws ClassCastException, and null throws
     * NullPointerException.
     */
    @Override
    public final boolean test(final Object o) {
        return ((KeyedItem)o).getId() == this.itemId;
    }
}
