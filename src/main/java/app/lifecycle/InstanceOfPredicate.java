/*
 * Tests whether a value is an instance of a Class given at construction, using Class.isInstance,
 * which answers false for null. Before the check the argument is cast to ManagedComponent for kind
 * 0 or to BaseListItem for any other kind, so a value of an unrelated type throws
 * ClassCastException instead of returning false. The and, or and negate methods return the
 * Predicate defaults for every kind.
 */
package app.lifecycle;

import app.ui.BaseListItem;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class InstanceOfPredicate implements Predicate {

    public final int kind;

    /**
     * Example: with type set to a subclass S of ManagedComponent, kind 0 answers true for an S
     * instance and false for another ManagedComponent.
     */
    public final Class type;

    public InstanceOfPredicate(Class cls, int kind) {
        this.kind = kind;
        this.type = cls;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Kind does not change combination; both branches use the interface default.
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return this.type.isInstance((ManagedComponent) obj);
            default:
                // Every kind other than 0, negative ones included, expects BaseListItem values.
                return this.type.isInstance((BaseListItem) obj);
        }
    }
}
