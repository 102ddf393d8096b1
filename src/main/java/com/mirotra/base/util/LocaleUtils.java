/*
 * Reads and changes the app's locale settings through a Context's resource configuration. Each
 * method branches on the SDK level. From Android N it walks the configuration's LocaleList, using
 * LocaleAtIndex or LocaleAtIndexWithMode to turn indexes into Locale objects; below N it falls
 * back to the single locale field. setLocales writes into that same Configuration object and
 * pushes it with updateConfiguration, so later reads through these methods see the new list.
 */
package com.mirotra.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import app.callback.ArrayFactory;
import app.callback.ValueFunction;
import app.notify2.MappingFunction;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.Locale;

public final class LocaleUtils {

    public static Locale getPrimaryLocale(Context context) {
        Locale primaryLocale;
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.N)) {
            // Index 0 is the most preferred locale; later entries are fallbacks.
            primaryLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            Configuration configuration = context.getResources().getConfiguration();
            primaryLocale = configuration.locale;
        }
        return primaryLocale;
    }

    public static Locale[] getAllLocales(Context context) {
        Locale[] locales;
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.N)) {
            LocaleList locallist = CompatUtils.getLocales(context.getResources().getConfiguration());
            // The array has one element per list entry, kept in preference order; the pre-N branch
            // always yields a one-element array.
            locales = (Locale[]) IntStream.range(0, locallist.size()).mapToObj(new LocaleAtIndex(locallist)).toArray(new ArrayFactory(2));
        } else {
            locales = new Locale[] {context.getResources().getConfiguration().locale};
        }
        return locales;
    }

    public static Locale getEnglishLocale(Context context) {
        Locale.Builder builder;
        // From Android 13 the result is plain English with no region. Earlier versions borrow the
        // primary locale's country, so a primary locale of fr-CA gives en-CA.
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            builder = new Locale.Builder().setLanguage("en");
        } else {
            Locale primaryLocale = getPrimaryLocale(context);
            builder = new Locale.Builder().setLanguage("en").setRegion(primaryLocale.getCountry());
        }
        return builder.build();
    }

    public static String getLanguageTags(Context context) {
        String languageTags;
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.N)) {
            LocaleList locallist = CompatUtils.getLocales(context.getResources().getConfiguration());
            // Each locale is mapped through MappingFunction(2), and the results are joined with
            // commas and no spaces, so two locales give two strings separated by one comma; the
            // pre-N branch returns only the single locale's language tag.
            languageTags = (String) IntStream.range(0, locallist.size()).mapToObj(new LocaleAtIndex(locallist)).map(new MappingFunction(2)).collect(Collectors.joining(","));
        } else {
            languageTags = context.getResources().getConfiguration().locale.toLanguageTag();
        }
        return languageTags;
    }

    public static Locale getSimplifiedChinese() {
        return new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("CN").build();
    }

    public static void setLocales(Context context, Locale...locales) {
        // A null or empty array leaves the configuration untouched.
        if (locales != null && locales.length != 0) {
            Configuration config;
            DisplayMetrics metrics;

            Resources resources = context.getResources();
            if (!BuildUtil.isSdkBelow(Build.VERSION_CODES.N)) {
                metrics = resources.getDisplayMetrics();
                config = resources.getConfiguration();
                // The whole list is kept in order here, while the other branch applies only
                // locales[0] and drops the rest.
                config.setLocales(new LocaleList(locales));
            } else {
                metrics = resources.getDisplayMetrics();
                config = resources.getConfiguration();
                config.setLocale(locales[0]);
            }
            // The configuration returned by getConfiguration was changed in place above; this call
            // applies it together with the unchanged display metrics.
            resources.updateConfiguration(config, metrics);
        }
    }

    public static boolean isChineseLanguage(Context context) {
        boolean anyMatch;
        // Normalized language code for Chinese, compared below against each locale's mapped value.
        String zhLanguage = new Locale("zh").getLanguage();
        Configuration configuration = context.getResources().getConfiguration();
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.N)) {
            LocaleList locallist = CompatUtils.getLocales(configuration);
            // True as soon as any entry in the list, not only the primary one, matches after
            // ValueFunction(3); below N, only the one configured locale's language is checked.
            anyMatch = IntStream.range(0, locallist.size()).mapToObj(new LocaleAtIndexWithMode(locallist, 0)).map(new ValueFunction(3)).anyMatch(new StringEqualsPredicate(zhLanguage));
        } else {
            anyMatch = zhLanguage.equals(configuration.locale.getLanguage());
        }
        return anyMatch;
    }
}
