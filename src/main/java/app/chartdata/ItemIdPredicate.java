/*
 * Predicate that matches a KeyedItem whose id equals the stored itemId; and, negate and or only
 * delegate to Predicate's default methods.
 */
package app.chartdata;

import items.KeyedItem;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class ItemIdPredicate implements Predicate
{
    public final long itemId;

    public ItemIdPredicate(final long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        // An object that is not a KeyedItem throws ClassCastException here rather than giving
        // false.
        return ((KeyedItem)o).getId() == this.itemId;
    }
}
