/*
 * Dialog key listener that consumes key code 4, KeyEvent.KEYCODE_BACK, so the back key cannot
 * close the dialog; other keys pass through.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public BackKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}
