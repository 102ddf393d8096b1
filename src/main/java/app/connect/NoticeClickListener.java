package app.connect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.status.NoticeEntry;

import com.mirotra.base.util.IntentLauncher;

/**
 * The buttons of the server notice dialog (app.chartdata.DialogResultHandler kind 1). Kind 2, the
 * positive button: opens the button's link when it has one (the dialog closes either way). The
 * behaviour is not visible from the site; this is the plainest reading of a notice button.
 */
public final class NoticeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NoticeEntry notice;

    public NoticeClickListener(int kind, NoticeEntry notice) {
        this.kind = kind;
        this.notice = notice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoticeEntry.Button button = notice.positiveBtn;
        if (button == null || TextUtils.isEmpty(button.url) || !(dialog instanceof Dialog)) {
            return;
        }
        Context context = ((Dialog) dialog).getContext();
        IntentLauncher.openUrl(context, button.url, null);
    }
}
