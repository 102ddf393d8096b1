package app.lifecycle;

import app.ui.BaseListItem;
import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Same test as InstanceOfPredicate. Kind 0 expects ManagedComponent input, and kinds 1, 2, 3 and
 * above all expect BaseListItem.
 */
public final class TypeFilterPredicate implements Predicate {

    public final int kind;

    public final Class type;

    public TypeFilterPredicate(Class cls, int kind) {
        this.kind = kind;
        this.type = cls;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // All kinds compose the same way. Only test looks at kind.
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Null passes the cast and yields false, because isInstance(null) is false. An
                // input of the wrong static type throws ClassCastException instead of returning
                // false.
                return this.type.isInstance((ManagedComponent) obj);
            default:
                return this.type.isInstance((BaseListItem) obj);
        }
    }
}
