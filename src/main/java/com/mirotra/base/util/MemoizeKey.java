/*
 * Key object whose only field is always 0, so every instance equals every other, hashes to 0 and
 * prints as MemoizeKey0(p1=0). getResult runs the Kotlin Function0 passed in and returns whatever
 * it produces.
 */
package com.mirotra.base.util;

import app.util.NullChecks;
import kotlin.jvm.functions.Function0;

public final class MemoizeKey<R> {

    public final Object getResult(Object obj) {
        Function0 session = (Function0) obj;
        // A null function fails here, labelled f, rather than inside invoke.
        NullChecks.checkNotNull("f", session);
        return session.invoke();
    }

    public final byte value;

    public MemoizeKey() {
        this.value = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoizeKey)) {
            return false;
        }
        MemoizeKey memoizeKey = (MemoizeKey) obj;
        return value == memoizeKey.value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return "MemoizeKey0(p1=" + ((int) value) + ')';
    }
}
