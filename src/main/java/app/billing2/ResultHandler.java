/*
 * A Consumer whose kind picks the behavior. Kind 0 handles errors from BillingManager.sendOrder
 * and kind 1 handles restore errors. Any other kind treats the target as a SwitchItem and the
 * value as a Boolean result. The notify flag means "show a dialog" for the first two kinds and the
 * switch's requested state for the rest.
 */
package app.billing2;

import app.codec.AppUtils;
import app.dialogs.DialogEvent;
import app.encoding.EncodedStrings;
import app.notification.SettingsReader;
import app.pref.SwitchItem;
import app.strings.StringDecoder;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.nq.R;

public final class ResultHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;
    public final boolean notify;

    public ResultHandler(int kind, Object target, boolean notify) {
        this.kind = kind;
        this.target = target;
        this.notify = notify;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                BillingManager manager = (BillingManager) target;
                boolean notify = this.notify;
                Throwable error = (Throwable) o;
                CrashReporter.reportError(error);
                BillingPrefs billingPrefs = BillingPrefs.INSTANCE;
                long day = TimeUtil.dayOf(billingPrefs.currentTime());
                long lastDay = billingPrefs.prefs.getLong(StringDecoder.decode(-2327074574697L), 0L);
                int comparison = day < lastDay ? -1 : day == lastDay ? 0 : 1;
                billingPrefs.prefs.putLong(StringDecoder.decode(-2327074574697L), day);
                // The stored failure counter grows with each error and is not reset here. From the
                // third error onward, every failure rechecks the condition below.
                billingPrefs.prefs.putInt(StringDecoder.decode(-2425858822505L),
                        billingPrefs.prefs.getInt(StringDecoder.decode(-2425858822505L), 0) + 1);
                // While the paid period still runs past time 0, both stored time values are
                // zeroed, which makes canDelay false for any non-negative time. A repeated-failure
                // dialog is then shown.
                if (billingPrefs.prefs.getInt(StringDecoder.decode(-2425858822505L), 0) >= 3 && manager.canDelay(0L)) {
                    billingPrefs.prefs.putLong(StringDecoder.decode(-2228290326889L), 0L);
                    billingPrefs.prefs.putLong(StringDecoder.decode(-2168160784745L), 0L);
                    DialogEvent event = new DialogEvent();
                    event.title = manager.context.getText(R.string.dialog_title_network_failure_many_times);
                    event.message = manager.context.getText(R.string.dialog_message_network_failure_many_times);
                    manager.dialogSubject.onNext(event);
                }
                // The && leaves failureCount unchanged when notify is false. With notify set,
                // counts of 3, 7, 11 and so on trigger the warning.
                if (notify && ++manager.failureCount % 4 == 3) {
                    DialogEvent event = new DialogEvent();
                    event.title = manager.context.getText(R.string.dialog_title_network_failure);
                    event.message = manager.context.getText(R.string.dialog_message_network_failure);
                    manager.dialogSubject.onNext(event);
                }
                return;
            }
            case 1: {
                BillingManager manager = (BillingManager) target;
                boolean notify = this.notify;
                Throwable error = (Throwable) o;
                // Shows the dialog only when notify is set; the error is reported either way.
                if (notify) {
                    DialogEvent event = new DialogEvent();
                    event.title = manager.context.getString(R.string.dialog_title_play_restore_failure);
                    event.message = manager.context.getString(R.string.dialog_message_play_restore_failure);
                    manager.dialogSubject.onNext(event);
                }
                CrashReporter.reportError(error);
                return;
            }
            default: {
                SwitchItem item = (SwitchItem) target;
                boolean checked = this.notify;
                // A false result reverts the switch to the opposite of the requested state. A true
                // result clears lastUpdateTime and saves the requested state.
                if (!(Boolean) o) {
                    item.setChecked(!checked);
                } else {
                    AppUtils.lastUpdateTime = 0L;
                    SettingsReader.getInstance().putBoolean(EncodedStrings.decode(-9334825162078L), checked);
                }
                return;
            }
        }
    }
}
