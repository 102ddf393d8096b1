/*
 * Click handler for three actions on a history row, chosen by mode: 0 clears the row's swipe
 * state, 1 shows the importance label as a tooltip, and any other mode opens the notification's
 * detail screen.
 */
package notification.history;

import android.text.TextUtils;
import android.view.View;

import app.view.BaseActivity;
import app.launcher.actions.NotificationDetailActivity;
import popup.TooltipPopup;

public final class NotificationActionListener implements View.OnClickListener {
    public final int mode;
    public final NotificationHistoryItem target;

    public NotificationActionListener(NotificationHistoryItem notificationHistoryItem, int i) {
        this.mode = i;
        this.target = notificationHistoryItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.target.resetSwipe();
                return;
            case 1: {
                String affirmed = this.target.importanceLabel;
                // TextUtils.isEmpty covers both null and empty, so in either case no tooltip
                // appears.
                if (!TextUtils.isEmpty(affirmed)) {
                    new TooltipPopup(view, affirmed).show(true);
                }
                return;
            }
            default: {
                NotificationHistoryItem notificationHistoryItem2 = this.target;
                BaseActivity activity = BaseActivity.from(view.getContext());
                // Opens the detail screen with the flag set to true, while
                // NotificationClickListener mode 0 opens the same screen with false.
                activity.startActivity(NotificationDetailActivity.createIntent(activity, notificationHistoryItem2.notification, true));
                return;
            }
        }
    }
}
