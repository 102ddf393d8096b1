/*
 * Dialog click handler that turns the given SwitchItem on with setChecked(true), whichever button
 * index it receives.
 */
package app.chartdata;

import android.content.DialogInterface;

import app.pref.SwitchItem;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final SwitchItem host;

    public ConfirmClickListener(final SwitchItem host) {
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.host.setChecked(true);
    }
}
