/*
 * Matches actions whose type equals the value given at construction; executeAction uses it with
 * anyMatch to ask whether any action in the array has a given type. The and, negate and or
 * overrides only delegate to the interface defaults.
 */
package app.notify.hint;

import app.notification5.Rule.Action;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class TypeFilter implements Predicate {

    public final int type;

    public TypeFilter(int i) {
        this.type = i;
    }

    @Override // j$.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // j$.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // j$.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        // An argument that is not an Action fails the cast with ClassCastException.
        return ((Action) obj).type == this.type;
    }
}
