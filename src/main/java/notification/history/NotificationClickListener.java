/*
 * Click handler for a history row, chosen by mode: 0 clears the swipe state and opens the detail
 * screen, and any other mode unsnoozes the row's live notification. The unsnooze runs as a Single
 * whose result is delivered on the main thread. The subscription is disposed when the host reaches
 * Destroy.
 */
package notification.history;

import android.view.View;

import androidx.appcompat.widget.t0_2;

import app.ui.ActionConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.view.BaseActivity;
import app.screens.ErrorLogger;
import app.notifications.NotificationUnsnoozeHelper;
import app.launcher.actions.NotificationDetailActivity;
import app.lifecycle.LifecycleEvent;

public final class NotificationClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationHistoryItem target;

    public NotificationClickListener(NotificationHistoryItem notificationHistoryItem, int i) {
        this.mode = i;
        this.target = notificationHistoryItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NotificationHistoryItem notificationHistoryItem = this.target;
                notificationHistoryItem.resetSwipe();
                BaseActivity activity = BaseActivity.from(view.getContext());
                // The swipe is reset first, and the detail intent is built from this row's
                // notification record.
                activity.startActivity(NotificationDetailActivity.createIntent(activity, notificationHistoryItem.notification, false));
                return;
            }
            default: {
                NotificationHistoryItem notificationHistoryItem2 = this.target;
                // A row without a live StatusBarNotification has nothing to unsnooze, so the click
                // does nothing.
                if (notificationHistoryItem2.statusBarNotification != null) {
                    ((com.uber.autodispose.SingleSubscribeProxy) NotificationUnsnoozeHelper.unsnooze(t0_2.a(notificationHistoryItem2), notificationHistoryItem2.statusBarNotification)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(notificationHistoryItem2.bindUntilEvent(LifecycleEvent.Destroy)))
                            .subscribe(new ActionConsumer(21, notificationHistoryItem2), new ErrorLogger(3));
                }
                return;
            }
        }
    }
}
