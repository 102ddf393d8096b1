/*
 * Seeds an ObservableLong from a stored preference, using 5000 when none is stored, and forwards
 * each later change through a CallbackRelay to the TimestampLogger.
 */
package app.flow;

import app.callback.FunctionDispatcher;
import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.screens.TimestampLogger;

import androidx.databinding.ObservableLong;

public final class TimeoutObserver extends ObservableLong {
    public TimeoutObserver(FunctionDispatcher dispatcher, TimestampLogger consumer) {
        super(SettingsReader.getPrefs().getLong(AppUtils.decode(-10696329794910L), 5000L));
        this.addOnPropertyChangedCallback(new CallbackRelay(this, consumer));
    }
}
