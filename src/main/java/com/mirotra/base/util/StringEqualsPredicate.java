/*
 * Predicate that is true when its input is a String equal to the stored value; and, negate and or
 * simply use the interface defaults.
 */
package com.mirotra.base.util;

public final class StringEqualsPredicate implements java.util.function.Predicate {

    public final String value;

    public StringEqualsPredicate(String value) {
        this.value = value;
    }

    @Override
    public final java.util.function.Predicate and(java.util.function.Predicate predicate) {
        return java.util.function.Predicate.super.and(predicate);
    }

    @Override
    public final java.util.function.Predicate negate() {
        return java.util.function.Predicate.super.negate();
    }

    @Override
    public final java.util.function.Predicate or(java.util.function.Predicate predicate) {
        return java.util.function.Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A null input gives false, while an input that is not a String throws ClassCastException
        // from the cast.
        return this.value.equals((String) obj);
    }
}
