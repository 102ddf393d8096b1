package app.chartdata;

import android.content.DialogInterface;

import app.notifications.AnalyticsUtil;

/**
 * DialogInterface.OnClickListener chosen by kind. Kind 1 (OK in the "disable analytics"
 * confirmation that AnalyticsToggleListener opens): turns analytics off.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public OkClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsUtil.setAnalyticsEnabled(false);
    }
}
