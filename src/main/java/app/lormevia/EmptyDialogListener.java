/*
 * Dialog listener that returns without acting for every type tag, so a button given it does
 * nothing beyond the dialog's own handling.
 */
package app.lormevia;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public final int actionType;

    public EmptyDialogListener(int v) {
        this.actionType = v;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0:
            default:
                return;
        }
    }

}
