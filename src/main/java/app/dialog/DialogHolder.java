package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Holds the loading dialog that ShowDialogTask shows and DismissDialogTask dismisses. The dialog is
 * made on the first show; message 1 on the handler (sent 30 seconds after a show) dismisses it, so
 * a forgotten loading dialog does not stay up.
 */
public class DialogHolder {
    public final Context context;
    public Dialog dialog;
    public final Handler handler;

    public DialogHolder(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                new DismissDialogTask(this).run();
            }
            return true;
        });
    }

    /**
     * A dialog that shows only an indeterminate progress spinner.
     */
    public final class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}
