package app.screens;

import app.codec.AppUtils;
import app.notification.SettingsReader;

import java.util.function.LongConsumer;

/**
 * Stores each received long in preferences under a fixed encoded key.
 */
public final class TimestampLogger implements LongConsumer {

    @Override
    public final void accept(long value) {
        SettingsReader.getPrefs().putLong(AppUtils.decode(-10696329794910L), value);
    }
}
