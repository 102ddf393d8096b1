/*
 * Applies a language choice given as a tag, either read from SettingsReader.getSecondaryTag() or
 * passed in. Both methods accept only follow_system, en and zh-rcn, and any other tag throws
 * IllegalStateException. applyLocale sets the locales through LocaleUtils and does nothing when
 * BuildUtil.isSdkAtLeast(33) holds. setAppLocale hands the choice to the platform LocaleManager
 * instead.
 */
package app.locale;

import app.notification.SettingsReader;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import androidx.appcompat.widget.n;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.LocaleUtils;

import java.util.Locale;

public final class LocaleHelper {

    /**
     * This is filled only while it is null, so the first applyLocale call that reaches it fixes
     * the list that later follow_system calls reuse.
     */
    public static Locale[] SYSTEM_LOCALES;

    public static void applyLocale(final Context context) {
        if (BuildUtil.isSdkAtLeast(33))
            return;

        if (SYSTEM_LOCALES == null)
            SYSTEM_LOCALES = LocaleUtils.getAllLocales(context);

        // The tag is read again in the error message, so an unknown tag is reported exactly as
        // stored.
        final Locale[] locales = switch (SettingsReader.getSecondaryTag()) {
            case "follow_system" -> SYSTEM_LOCALES;
            case "en" -> new Locale[]{LocaleUtils.getEnglishLocale(context)};
            case "zh-rcn" -> new Locale[]{LocaleUtils.getSimplifiedChinese()};
            default ->
                    throw new IllegalStateException("Unknown local type: " + SettingsReader.getSecondaryTag());
        };
        LocaleUtils.setLocales(context, locales);
    }

    public static void setAppLocale(final Context context, final String str) {
        ((LocaleManager) n.c(context, LocaleManager.class))
                .setApplicationLocales(switch (str) {
                    // An empty LocaleList tells LocaleManager to drop any app-specific locale and
                    // follow the system setting.
                    case "follow_system" -> LocaleList.getEmptyLocaleList();
                    case "en" ->
                            new LocaleList(LocaleUtils.getEnglishLocale(context));
                    case "zh-rcn" ->
                            new LocaleList(LocaleUtils.getSimplifiedChinese());
                    default -> throw new IllegalStateException("Unknown local type: " + str);
                });
    }
}
