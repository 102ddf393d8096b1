/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served by the registry).
 * Same names as the real library; only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Prints values with a fixed number of decimals, e.g. 2 digits: 3.14159 as "3.14". */
public class DefaultValueFormatter extends ValueFormatter {
    protected int mDecimalDigits;

    public DefaultValueFormatter(int digits) {
        mDecimalDigits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.ROOT, "%." + Math.max(0, mDecimalDigits) + "f", value);
    }

    public int getDecimalDigits() {
        return mDecimalDigits;
    }
}
