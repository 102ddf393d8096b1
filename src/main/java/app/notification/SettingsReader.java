/*
 * Reads app settings from one named MMKV preference file. Each getter reads its own key with a
 * fixed default, and some are also gated on the SDK level. getPrefs is the single path to that
 * file. Several methods are aliases that only call another getter.
 */
package app.notification;

import android.text.TextUtils;

import app.codec.AppUtils;
import app.notification5.FilterConfig;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.startup.MainApplication;
import app.view.App;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.JsonSerializer;

public final class SettingsReader {
    private static final String KEY_FEATURE = AppUtils.revealString(-11920395474270L);
    private static final String KEY_INTERVAL = AppUtils.revealString(-9412134573406L);
    private static final String KEY_SETTING = AppUtils.revealString(-9296170456414L);
    private static final String KEY_LEGACY = AppUtils.revealString(-9734257120606L);
    private static final String KEY_RECORDER = AppUtils.revealString(-10966912734558L);
    private static final String KEY_CONFIG = AppUtils.revealString(-10619020383582L);
    private static final String KEY_PRIMARY = AppUtils.revealString(-10348437443934L);
    private static final String KEY_SECONDARY = AppUtils.revealString(-10150868948318L);
    private static final String KEY_MUTE = AppUtils.revealString(-10464401560926L);
    private static final String KEY_ICON = AppUtils.revealString(-10889603323230L);
    private static final String KEY_SOUND = AppUtils.revealString(-11744301815134L);
    private static final String KEY_CHANNELS = AppUtils.revealString(-11104351688030L);
    private static final String KEY_BADGE = AppUtils.revealString(-10309782738270L);
    private static final String KEY_AUTO_DISMISS = AppUtils.revealString(-9618293003614L);

    public static boolean isFeatureEnabled() {
        // Always false below SDK 29, whatever is stored.
        return BuildUtil.isSdkAtLeast(29) && getPrefs().getBoolean(KEY_FEATURE, false);
    }

    @Deprecated
    public static boolean isLegacyEnabled() {
        return getPrefs().getBoolean(KEY_LEGACY, false);
    }

    public static int getInterval() {
        // Defaults to 7 when unset.
        return getPrefs().getInt(KEY_INTERVAL, 7);
    }

    public static int getIntSetting() {
        // The default depends on the SDK: 0 below 29, and -1 from 29 on. Either way isDarkTheme
        // stays false until a value is stored.
        return getPrefs().getInt(KEY_SETTING, BuildUtil.isSdkBelow(29) ? 0 : -1);
    }

    public static String getPrimaryTag() {
        return getPrefs().getString(KEY_PRIMARY, null);
    }

    public static String getSecondaryTag() {
        // Unlike getPrimaryTag, which gives null, this has a non-null default when unset.
        return getPrefs().getString(KEY_SECONDARY, AppUtils.revealString(-10180933719390L));
    }

    public static boolean isEnabledByDefault() {
        // When unset, this is true only from SDK 31 on.
        return getPrefs().getBoolean(KEY_RECORDER, BuildUtil.isSdkAtLeast(31));
    }

    public static boolean isMuteEnabled() {
        return getPrefs().getBoolean(KEY_MUTE, false);
    }

    public static boolean isAutoDismiss() {
        return getPrefs().getBoolean(KEY_AUTO_DISMISS, false);
    }

    public static boolean isChannelEnabled() {
        // Always false below SDK 30.
        return BuildUtil.isSdkAtLeast(30) && getPrefs().getBoolean(KEY_CHANNELS, false);
    }

    public static boolean isShowIcon() {
        return getPrefs().getBoolean(KEY_ICON, false);
    }

    public static boolean isSoundEnabled() {
        return getPrefs().getBoolean(KEY_SOUND, false);
    }

    public static boolean isBadgeEnabled() {
        return getPrefs().getBoolean(KEY_BADGE, false);
    }

    public static void setIntSetting(int value) {
        // revealString gets the same argument as KEY_SETTING, so this writes the key that
        // getIntSetting reads.
        getPrefs().setInt(value, AppUtils.revealString(-9296170456414L));
    }

    public static FilterConfig getRecordConfig() {
        String content = getPrefs().getString(KEY_CONFIG, null);
        // A missing or empty config gives a default FilterConfig instead of null.
        if (TextUtils.isEmpty(content)) {
            return new FilterConfig();
        }
        return (FilterConfig) JsonSerializer.deserialize(FilterConfig.class, content);
    }

    /**
     * True when the stored night mode is the fixed dark one (AppCompatDelegate.MODE_NIGHT_YES).
     */
    public static boolean isDarkTheme() {
        return getIntSetting() == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;
    }

    /**
     * Whether the listener snoozes the app's own foreground notice (id 4097): that notice is
     * shown only while the keep-alive switch read by isSoundEnabled is on.
     */
    public static boolean snoozeOwnNotification() {
        return isSoundEnabled();
    }

    /**
     * Callers' other names for getPrefs().
     */
    public static MmkvSharedPreferences getPreferences() {
        return getPrefs();
    }

    public static MmkvSharedPreferences getInstance() {
        return getPrefs();
    }

    /**
     * Every getter comes through here, so all settings share the one file named by revealString
     * and opened against the application instance.
     */
    public static MmkvSharedPreferences getPrefs() {
        MmkvPreferenceManager manager = MmkvPreferenceManager.INSTANCE;
        int initState = MainApplication.UNSET_PROCESS;
        return manager.loadPreferences((MainApplication) App.instance, AppUtils.revealString(-9218861045086L));
    }

    /** SelectionFragment's name for isFeatureEnabled() (the machine-learning filter, SDK 29+; NotifyCache.enabled reads the same). */
    public static boolean isMachineLearningEnabled() {
        return isFeatureEnabled();
    }
}
