/*
 * Switch listener that writes a settings switch's new state under an encoded key and then calls
 * either finishAppTasks (when checked) or removeAppTasks (when unchecked) with the owning
 * fragment's context.
 */
package app.chartdata;

import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.pref.SwitchItem;

import com.mirotra.base.util.ActivityTaskUtil;

public final class AnalyticsConsentListener implements SwitchItem.SwitchListener {

    public final ThemeFragment fragment;

    @Override
    public void onCheckedChanged(SwitchItem sw, boolean checked) {
        // The value is written before either task call, so the stored setting already matches the
        // switch when the app tasks are touched.
        SettingsReader.getInstance().putBoolean(AppUtils.decode(-9489443984734L), checked);
        if (checked) {
            ActivityTaskUtil.finishAppTasks(this.fragment.context);
        } else {
            ActivityTaskUtil.removeAppTasks(this.fragment.context);
        }
    }

    public AnalyticsConsentListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }
}
