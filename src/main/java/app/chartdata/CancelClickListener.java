package app.chartdata;

import android.content.DialogInterface;

import app.pref.SwitchItem;

/**
 * Cancel in the "disable analytics" confirmation that AnalyticsToggleListener opens: analytics
 * stays on, so the switch that was turned off shows checked again (binding only, its listeners are
 * not called).
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final SwitchItem item;

    public CancelClickListener(SwitchItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.item.setChecked(true);
    }
}
