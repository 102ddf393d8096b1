/*
 * Click listener for the detail screen's dismiss and debug buttons. Type 0 dismisses the
 * notification. An ongoing one is snoozed through reloadStatusRecord on API 30 and up. On older
 * releases it is dismissed only after the user confirms a dialog. Any other notification is
 * cancelled on the IO scheduler, and the screen closes once a result arrives. Other types open a
 * debug dialog for the presenter's current StatusBarNotification.
 */
package app.lormevia;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

import app.callback.ActionDispatcher;
import app.lifecycle.LifecycleEvent;
import app.notifications.NotificationDebugger;
import app.notifications.DeferredAction;
import app.notifications.NotificationCanceller;
import com.uber.autodispose.SingleSubscribeProxy;
import app.widget.BlurDialogBuilder;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationDetailPresenter presenter;

    public DismissClickListener(NotificationDetailPresenter notificationDetailPresenter, int i) {
        this.type = i;
        this.presenter = notificationDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NotificationDetailPresenter presenter = this.presenter;
                if (presenter.record.isOnGoing) {
                    if (BuildUtil.isSdkAtLeast(30)) {
                        presenter.reloadStatusRecord();
                        return;
                    }
                    AlertDialog.Builder builder = new BlurDialogBuilder(presenter.context);
                    builder.setTitle(R.string.dialog_title_dismiss_notification);
                    builder.setMessage(R.string.dialog_message_dismiss_notification);
                    builder.setCancelable(false);
                    // The positive button hands the presenter to DeferredAction type 1, and cancel
                    // gets a no-op listener. setCancelable(false) stops the dialog from closing
                    // without a button choice.
                    builder.setPositiveButton(R.string.btn_action_dismiss, new DeferredAction(1, presenter));
                    builder.setNegativeButton(android.R.string.cancel, new EmptyDialogListener(0));
                    builder.show();
                    return;
                }
                ((SingleSubscribeProxy) NotificationCanceller.cancel(presenter.context, presenter.record).subscribeOn(io.reactivex.schedulers.Schedulers.io()).as(presenter.untilState(LifecycleEvent.Destroy))).subscribe(new ResultConsumer(presenter, 1), new ActionDispatcher(6, presenter));
                return;
            default:
                NotificationDetailPresenter presenter2 = this.presenter;
                // The dialog gets whatever StatusBarNotification the last status lookup stored.
                // StatusChangeConsumer sets it to null when no live notification was found.
                NotificationDebugger.showDebugDialog(view.getContext(), presenter2.statusBarNotification);
                return;
        }
    }
}
