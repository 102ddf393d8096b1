/*
 * Provides a Predicate whose mode picks the test. Mode 0 checks that value contains the candidate
 * string, and modes 1 and 2 call onCleared on a MmkvSharedPreferences.ChangeListener and always
 * pass. Any other mode checks equality with value. The and, negate and or overrides defer to the
 * Predicate defaults in every mode.
 */
package com.mirotra.base.util;

import app.prefs.MmkvSharedPreferences;

import java.util.function.Predicate;
import java.util.function.Predicate;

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
        switch (this.mode) {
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
        switch (this.mode) {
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
    public final boolean test(Object charSequence) {
        switch (this.mode) {
            case 0:
                // Here value is the text searched. StringUtils.containsAnyIgnoreCase sets the
                // lowercased input as value, so a streamed candidate passes when it occurs in that
                // text; e.g. value "hello world" with candidate "wor" passes. A null candidate
                // throws NullPointerException.
                return this.value.contains((String) charSequence);
            case 1:
                ((MmkvSharedPreferences.ChangeListener) charSequence).onCleared();
                return true;
            case 2:
                ((MmkvSharedPreferences.ChangeListener) charSequence).onCleared();
                return true;
            default:
                // A null candidate gives false.
                return this.value.equals((String) charSequence);
        }
    }
}
