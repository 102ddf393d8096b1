package app.notify.hint;

import app.notification5.Rule.Action;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Matches actions whose type equals the given one; test casts its argument, so passing anything
 * but an Action throws ClassCastException.
 */
public final class TypeFilter implements Predicate {

    public final int type;

    public TypeFilter(int i) {
        this.type = i;
    }

    /**
     * The combinators use the library's default implementations, so and, or and negate behave like
     * any Predicate's.
     */
    @Override // j$.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // j$.util.function.Predicate
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // j$.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        return ((Action) obj).type == this.type;
    }
}
