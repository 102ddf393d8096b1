/*
 * Adapts a LocaleList to an IntFunction, so an IntStream of indexes can be mapped to the Locale
 * stored at each index.
 */
package com.mirotra.base.util;

import android.os.LocaleList;

public final class LocaleAtIndex implements java.util.function.IntFunction {

    public final LocaleList locales;

    public LocaleAtIndex(LocaleList locales) {
        this.locales = locales;
    }

    @Override
    public final Object apply(int index) {
        return this.locales.get(index);
    }
}
