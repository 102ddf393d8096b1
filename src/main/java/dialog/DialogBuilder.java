package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shape only: the dialog builder of app.callback.ActionHandler's default run branch (the failure
 * to open text-to-speech; no site builds that kind): an AlertDialog.Builder.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
