/*
 * Dialog button handler whose action is picked by kind: 0 stores true under a decoded key in
 * IdStore's storage, 1 turns analytics off, and any other kind does nothing.
 */
package app.chartdata;

import android.content.DialogInterface;

import app.codec.AppUtils;
import app.notification.IdStore;
import app.notifications.AnalyticsUtil;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            // The button index n is not consulted, so every button of the dialog takes the same
            // path.
            case 0: {
                IdStore.getStorage().putBoolean(AppUtils.decodeString(-12431496582494L), true);
                return;
            }
            case 1: {
                AnalyticsUtil.setAnalyticsEnabled(false);
                return;
            }
            default: {
                return;
            }
        }
    }
}
