/*
 * Predicate that tests whether an item is an instance of the stored Class. kind is switched on,
 * but each kind gives the same result, and the combinators use Predicate's defaults.
 */
package app.chartdata;

import java.util.function.Predicate;
import java.util.function.Predicate;
import app.ui.BaseListItem;

public final class TypeFilterPredicate implements Predicate {
    public final int kind;
    public final Class type;

    public TypeFilterPredicate(final Class type, final int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate.super.and(predicate);
            }
            default: {
                return Predicate.super.and(predicate);
            }
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0: {
                return Predicate.super.negate();
            }
            default: {
                return Predicate.super.negate();
            }
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate.super.or(predicate);
            }
            default: {
                return Predicate.super.or(predicate);
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            default: {
                // The BaseListItem cast throws ClassCastException for any other object before
                // isInstance runs; null passes the cast, and isInstance then returns false.
                return this.type.isInstance((BaseListItem)o);
            }
        }
    }
}
