/*
 * Provides null-tolerant string checks built on TextUtils: case-insensitive containment, trimmed
 * equality and blank tests. One blank test also treats the text "null" as blank.
 */
package com.mirotra.base.util;

import android.text.TextUtils;

import app.callback.FunctionDispatcher2;
import app.callback.ValueFunction;
import app.notify2.MappingFunction;

import java.util.stream.Stream;

public final class StringUtils {
    public static boolean containsIgnoreCase(CharSequence charSequence, CharSequence charSequence2) {
        // The same reference, including both null, is true; a null haystack is false, and then a
        // null needle passes.
        if (charSequence == charSequence2) {
            return true;
        }
        if (charSequence == null) {
            return false;
        }
        // Both sides are lowercased with the default locale before contains runs.
        return charSequence2 == null || charSequence.toString().toLowerCase().contains(charSequence2.toString().toLowerCase());
    }

    public static boolean equalsTrimmed(String str, String str2) {
        boolean z;
        if (str == str2) {
            return true;
        }
        if (str == null) {
            z = true;
        } else {
            z = false;
        }
        String str3 = "";
        // Null counts as empty after trimming, e.g. equalsTrimmed(null, "  ") is true.
        String trim = z ? str3 : str.toString().trim();
        if (str2 != null) {
            str3 = str2.toString().trim();
        }
        return TextUtils.equals(trim, str3);
    }

    /**
     * null, "", "  " and " NULL " all give true, while "nil" gives false.
     */
    public static boolean isNullOrBlankText(CharSequence charSequence) {
        boolean z = false;
        if (TextUtils.isEmpty(charSequence)) {
            return true;
        }
        String trim = charSequence.toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return true;
        }
        if (TextUtils.equals("null", trim.toLowerCase())) {
            z = true;
        }
        return z;
    }

    public static boolean isEmptyOrBlank(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence.toString().trim());
    }

    public static boolean containsAnyIgnoreCase(CharSequence charSequence, CharSequence... charSequenceArr) {
        if (charSequence == null) {
            return false;
        }
        // SwitchPredicate(0) drops null needles before the mapping steps. If nothing reaches
        // anyMatch the result is false.
        Stream stream = androidx.appcompat.widget.t0_2.i(2,
                Stream.of(charSequenceArr).filter(new SwitchPredicate(0)).map(new MappingFunction(3)).map(new ValueFunction(4))).map(new FunctionDispatcher2(2));
        String lowerCase = charSequence.toString().toLowerCase();
        // Mode 0 passes a needle when the lowercased text contains it.
        return stream.anyMatch(new StringMatchPredicate(lowerCase, 0));
    }

    /** Callers' name for TextUtils.isEmpty (app.listeners.SettingsClickListener). */
    public static boolean isEmpty(String str) { return TextUtils.isEmpty(str); }
}
