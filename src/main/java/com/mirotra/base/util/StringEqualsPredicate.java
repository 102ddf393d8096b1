package com.mirotra.base.util;

/**
 * Matches strings equal to a fixed value.
 */
public final class StringEqualsPredicate implements j$.util.function.Predicate {

    public final String value;

    public StringEqualsPredicate(String value) {
        this.value = value;
    }

    @Override
    public final j$.util.function.Predicate and(j$.util.function.Predicate predicate) {
        return j$.util.function.Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final j$.util.function.Predicate negate() {
        return j$.util.function.Predicate$_CC.$default$negate(this);
    }

    @Override
    public final j$.util.function.Predicate or(j$.util.function.Predicate predicate) {
        return j$.util.function.Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A null argument gives false. A non-String argument throws ClassCastException, and a null
        // `value` throws NullPointerException.
        return this.value.equals((String) obj);
    }
}
