package app.launcher.actions;

import android.content.DialogInterface;

/** Finishes the {@link DndPermissionActivity} when its dialog is dismissed. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DndPermissionActivity self;

    public DialogDismissListener(DndPermissionActivity self) {
        this.self = self;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, whichever button closed the dialog, so the activity closes
        // together with its dialog.
        self.finish();
    }
}
