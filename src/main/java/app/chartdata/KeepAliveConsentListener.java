/*
 * Switch listener for the keep-alive option. Switching on shows a non-cancelable dialog, with
 * ConfirmButtonClickListener kind 3 on its enable button and the owner plus the switch passed to
 * its cancel button. Switching off calls syncRemoteForeground with false at once.
 */
package app.chartdata;

import androidx.appcompat.app.AlertDialog;

import app.lormevia.ButtonClickListener;
import app.notification4.ForegroundController;
import app.notifications.ConfirmButtonClickListener;
import app.pref.SwitchItem;

import com.mirotra.nq.R;

public final class KeepAliveConsentListener implements SwitchItem.SwitchListener {

    public final ThemeFragment owner;

    @Override
    public void onCheckedChanged(SwitchItem sw, boolean checked) {
        // Switching on changes nothing in this method; with setCancelable(false) the dialog can
        // only be closed through one of its buttons.
        if (checked) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
            builder.setMessage(R.string.dialog_message_keep_alive)
                    .setPositiveButton(R.string.dialog_btn_enable_keep_alive, new ConfirmButtonClickListener(3, this.owner))
                    .setNegativeButton(android.R.string.cancel, new ButtonClickListener(2, this.owner, sw))
                    .setCancelable(false)
                    .show();
        } else {
            ForegroundController.syncRemoteForeground(this.owner.context, false);
        }
    }

    public KeepAliveConsentListener(ThemeFragment targetFrag) {
        this.owner = targetFrag;
    }

}
