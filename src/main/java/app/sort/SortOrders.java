/*
 * Holds three fixed RuleStats orderings built from the same three keys: the MappingFunction key,
 * the ValueFunction key and the localized app name. They differ only in which key decides first,
 * and later keys break ties.
 */
package app.sort;

import com.mirotra.base.util.LocaleUtils;

import java.util.Comparator;

import java.text.Collator;

import app.callback.ValueFunction;
import app.notify2.MappingFunction;
import app.startup.MainApplication;

import java.util.List;

public final class SortOrders {

    /**
     * Built once at class load from the application's primary locale, so a later locale change
     * does not affect name ordering.
     */
    public static final Collator collator = Collator.getInstance(LocaleUtils.getPrimaryLocale(MainApplication.getInstance()));

    public static final ChainedComparator byPrimary = new ChainedComparator(
            List.of(
                    Comparator.comparing(new MappingFunction(10))
                    , Comparator.comparing(new ValueFunction(12))
                    , new LocalizedNameComparator()));

    public static final ChainedComparator bySecondary = new ChainedComparator(
            List.of(
                    Comparator.comparing(new ValueFunction(12))
                    , Comparator.comparing(new MappingFunction(10))
                    , new LocalizedNameComparator()));

    public static final ChainedComparator byTertiary = new ChainedComparator(
            List.of(
                    new LocalizedNameComparator()
                    , Comparator.comparing(new MappingFunction(10))
                    , Comparator.comparing(new ValueFunction(12))));

}
