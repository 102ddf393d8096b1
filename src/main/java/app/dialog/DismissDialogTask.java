/*
 * Runnable that closes the holder's dialog if it exists and is showing, first removing message 1,
 * which ShowDialogTask queues 30 seconds after showing; exceptions are caught and passed to
 * MiscUtils.formatStackTrace.
 */
package app.dialog;

import android.app.Dialog;

import app.util.MiscUtils;

public final class DismissDialogTask implements Runnable {
    public final DialogHolder dialogHost;
    public DismissDialogTask(DialogHolder dialogHost) {
        this.dialogHost = dialogHost;
    }
    @Override
    public final void run() {
        Dialog dialog = this.dialogHost.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.dialogHost.handler.removeMessages(1);
                this.dialogHost.dialog.dismiss();
            } catch (Exception ex) {
                MiscUtils.formatStackTrace(ex);
            }
        }
    }
}
