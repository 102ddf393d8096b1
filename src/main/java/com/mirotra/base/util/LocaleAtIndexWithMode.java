/*
 * Performs the same index-to-Locale mapping over a LocaleList as LocaleAtIndex, while carrying an
 * extra mode value.
 */
package com.mirotra.base.util;

import android.os.LocaleList;

public final class LocaleAtIndexWithMode implements java.util.function.IntFunction {

    public final LocaleList locales;
    public final int mode;

    public LocaleAtIndexWithMode(LocaleList locales, int mode) {
        this.mode = mode;
        this.locales = locales;
    }

    @Override
    public final Object apply(int index) {
        // The switch has only a default branch, so every mode returns the same locale.
        switch (mode) {
            default:
            return this.locales.get(index);
        }
    }
}
