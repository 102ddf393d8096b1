/*
 * Consumer that applies stream results to a HomeScreen. For notices, the helper is dismissed
 * first, and nothing more happens when both title and message are empty. Otherwise notice type 0
 * builds a Material dialog with a positive button, notice type 1 shows a toast, and any other
 * notice type shows nothing. Type 3 shows a DialogEvent whose OK button only closes it, and types
 * 2 and 4 onward switch polling off.
 */
package app.chartdata;

import android.text.TextUtils;


import com.mirotra.base.util.ToastUtils;

import app.connect.NoticeClickListener;
import app.dialogs.DialogEvent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.status.NoticeEntry;

/**
 * Type 0 starts polling, type 1 presents a notice, and any other type stops polling.
 * Type 3 shows a billing manager's dialog: its title, its message and OK.
 */
public final class DialogResultHandler implements io.reactivex.functions.Consumer {
    public final int type;
    public final HomeScreen homeScreen;

    public DialogResultHandler(HomeScreen homeScreen, int type) {
        this.type = type;
        this.homeScreen = homeScreen;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                homeScreen.setPolling(true);
                return;
            case 1:
                {
                    HomeScreen screen = homeScreen;
                    NoticeEntry notice = (NoticeEntry) obj;
                    // Dismissed before the content check, so even an empty notice closes whatever
                    // the helper was showing.
                    screen.helper.dismiss();
                    // A notice with a title but no message still passes this check; for the toast
                    // type, String.valueOf turns a null message into the text null.
                    if (!TextUtils.isEmpty(notice.title) || !TextUtils.isEmpty(notice.message)) {
                        int noticeType = notice.type;
                        // 0: dialog, 1: toast
                        if (noticeType != 0) {
                            if (noticeType == 1) {
                                ToastUtils.showToast(screen.context, String.valueOf(notice.message));
                            }
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder builder = new MaterialAlertDialogBuilder(screen.context);
                            CharSequence title = notice.title;
                            builder.setTitle(title);
                            builder.setMessage(notice.message);
                            NoticeEntry.Button positiveBtn = notice.positiveBtn;
                            // The button label falls back to the platform OK string when the
                            // notice carries no positiveBtn.
                            CharSequence positiveText = positiveBtn == null ? screen.context.getText(android.R.string.ok)
                                    : positiveBtn.btn;
                            // The listener is built with the notice itself, so the click can act
                            // on that notice's data.
                            NoticeClickListener listener = new NoticeClickListener(2, notice);
                            builder.setPositiveButton(positiveText, listener);
                            builder.show();
                        }
                    }
                    return;
                }
            case 3: {
                DialogEvent event = (DialogEvent) obj;
                // With a null listener, the OK button just closes the dialog, which AlertDialog
                // does by default on any button press.
                new MaterialAlertDialogBuilder(homeScreen.context).setTitle(event.title).setMessage(event.message)
                        .setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            default:
                homeScreen.setPolling(false);
                return;
        }
    }
}
