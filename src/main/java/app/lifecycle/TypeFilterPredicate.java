/*
 * Tests whether a value is an instance of a Class given at construction, using Class.isInstance,
 * which gives false for null. The argument is first cast to ManagedComponent for kind 0 or to
 * BaseListItem for every other kind, so a value of another type throws ClassCastException instead
 * of failing the test. The and, negate and or methods return the Predicate defaults for every
 * kind.
 */
package app.lifecycle;

import app.ui.BaseListItem;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class TypeFilterPredicate implements Predicate {

    public final int kind;

    /**
     * Example: with type set to NotificationHistoryItem and kind 1, a NotificationHistoryItem
     * yields true and any other BaseListItem yields false.
     */
    public final Class type;

    public TypeFilterPredicate(Class cls, int kind) {
        this.kind = kind;
        this.type = cls;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Kinds 0, 1, 2 and the rest all combine through the interface default.
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        // Negation is the interface default, so a negated filter also throws on arguments of the
        // wrong static type.
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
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
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Only kind 0 is told apart; kinds 1, 2 and above, and negative kinds, share the
        // BaseListItem branch.
        switch (this.kind) {
            case 0:
                // Kind 0 fails with ClassCastException on any argument that is not a
                // ManagedComponent before isInstance runs.
                return this.type.isInstance((ManagedComponent) obj);
            default:
                return this.type.isInstance((BaseListItem) obj);
        }
    }
}
