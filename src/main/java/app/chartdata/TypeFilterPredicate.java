package app.chartdata;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;
import list.ListItem;

/**
 * Keeps list items that are instances of type. kind never changes the result of test.
 */
public final class TypeFilterPredicate implements Predicate {
    public final int kind;
    public final Class type;

    public TypeFilterPredicate(final Class type, final int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        // All kinds delegate to the same default combinator.
        switch (this.kind) {
            case 0: {
                return Predicate$_CC.$default$and(this, predicate);
            }
            default: {
                return Predicate$_CC.$default$and(this, predicate);
            }
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0: {
                return Predicate$_CC.$default$negate(this);
            }
            default: {
                return Predicate$_CC.$default$negate(this);
            }
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate$_CC.$default$or(this, predicate);
            }
            default: {
                return Predicate$_CC.$default$or(this, predicate);
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            default: {
                // Input that is not a ListItem throws ClassCastException. null passes the cast,
                // and isInstance then returns false.
                return this.type.isInstance((ListItem)o);
            }
        }
    }
}
