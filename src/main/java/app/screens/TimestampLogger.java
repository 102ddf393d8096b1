package app.screens;

import app.codec.AppUtils;
import app.notification.SettingsReader;

import me.j_2;

/**
 * Stores each received long in preferences under a fixed encoded key.
 */
public final class TimestampLogger implements j_2 {

    @Override
    public final void accept(long value) {
        SettingsReader.getPrefs().putLong(value, AppUtils.decode(-10657675089246L));
    }
}
