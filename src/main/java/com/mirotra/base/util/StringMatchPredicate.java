package com.mirotra.base.util;

import app.prefs.MmkvSharedPreferences;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * The mode selects the test. The combinators behave the same in every mode.
 */
public final class StringMatchPredicate implements Predicate {
    public final int mode;
    public final String value;

    public StringMatchPredicate(String str, int i) {
        this.mode = i;
        this.value = str;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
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
        switch (this.mode) {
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
        switch (this.mode) {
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
    public final boolean test(Object charSequence) {
        switch (this.mode) {
            case 0:
                // The stored value is searched for the candidate. For example, value "hello world"
                // with candidate "world" gives true. A null candidate throws.
                return this.value.contains((String) charSequence);
            case 1:
                ((MmkvSharedPreferences.ChangeListener) charSequence).onCleared();
                return true;
            case 2:
                ((MmkvSharedPreferences.ChangeListener) charSequence).onCleared();
                return true;
            default:
                // A null candidate gives false. A null value throws.
                return this.value.equals((String) charSequence);
        }
    }
}
