/*
 * Tests whether a number differs from the int captured at construction. It is ItemViewModel's
 * default highlight predicate.
 */
package itemstate;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NotEqualsPredicate extends Lambda implements Function1 {
    public final int value;

    public NotEqualsPredicate(int i) {
        super(1);
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Number) obj).intValue() != this.value);
    }
}
