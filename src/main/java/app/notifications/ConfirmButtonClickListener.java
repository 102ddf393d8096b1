package app.notifications;

import android.content.DialogInterface;

import app.chartdata.ThemeFragment;
import app.notification4.ForegroundController;

/**
 * Positive button of a settings dialog. kind 3 (the keep-alive consent) turns the foreground
 * service on in the listener's process.
 */
public final class ConfirmButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public ConfirmButtonClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                ForegroundController.syncRemoteForeground(((ThemeFragment) this.owner).context, true);
                return;
        }
    }
}
