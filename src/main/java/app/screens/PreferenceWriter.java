package app.screens;

import android.text.TextUtils;

import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.notification3.CaptchaNotifier;

import com.mirotra.base.util.StringUtils;

public final class PreferenceWriter implements java.util.function.Consumer<String> {

    @Override
    public final void accept(String value) {
        String[] keywords = CaptchaNotifier.keywords;
        // Blank values, or one equal to the fixed encoded value, remove a preference instead of
        // being stored.
        if (!TextUtils.equals(value, AppUtils.decode(-1423495402846L)) && !StringUtils.isEmptyOrBlank(value)) {
            SettingsReader.getPrefs().putString(AppUtils.decode(-10348437443934L), value);
        } else {
            SettingsReader.getPrefs().remove(AppUtils.decode(-10348437443934L));
        }

    }
}
