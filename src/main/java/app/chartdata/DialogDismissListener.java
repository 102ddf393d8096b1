/*
 * Clears the owning BackupScreen's dialog reference when that dialog is dismissed, so the screen
 * stops holding the closed dialog.
 */
package app.chartdata;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BackupScreen owner;

    public DialogDismissListener(final BackupScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.owner.dialog = null;
    }
}
