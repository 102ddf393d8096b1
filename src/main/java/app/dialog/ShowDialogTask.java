/*
 * Runnable that creates the holder's LoadingDialog on first use as non-cancelable, then shows it
 * if it is not already showing and queues message 1 on the holder's handler for 30000 ms later. A
 * second run while it is showing queues nothing more, and DismissDialogTask removes the message.
 * Show failures are caught and passed to MiscUtils.formatStackTrace.
 */
package app.dialog;

import app.util.MiscUtils;

public final class ShowDialogTask implements Runnable {
    public final DialogHolder dialogHost;
    public ShowDialogTask(DialogHolder dialogHost) {
        this.dialogHost = dialogHost;
    }
    @Override
    public final void run() {
        DialogHolder dialogHolder = this.dialogHost;
        if (dialogHolder.dialog == null) {
            dialogHolder.dialog = dialogHolder.new LoadingDialog(dialogHolder.context);
            dialogHost.dialog.setCancelable(false);
        }
        try {
            if (!dialogHost.dialog.isShowing()) {
                dialogHost.dialog.show();
                dialogHost.handler.sendEmptyMessageDelayed(1, 30000L);
            }
        } catch (Exception ex) {
            MiscUtils.formatStackTrace(ex);
        }
    }
}
