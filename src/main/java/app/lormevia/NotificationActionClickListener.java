/*
 * Click listener bound to one action button of a live notification. On click it fires the action's
 * PendingIntent through MiscUtils.launchPendingIntent, along with a PackageUser built from the
 * StatusBarNotification. When the launch reports failure, it shows a canceled-action toast. Either
 * way it then finishes the detail activity, so the screen closes even after a failed action.
 */
package app.lormevia;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import app.pkg.PackageUser;
import app.util.MiscUtils;

public final class NotificationActionClickListener implements View.OnClickListener {
    public final NotificationDetailPresenter presenter;
    public final Notification.Action action;
    public final StatusBarNotification statusBarNotification;

    /**
     * The parameter order differs from the field order: the presenter comes last.
     */
    public NotificationActionClickListener(Notification.Action action, StatusBarNotification statusBarNotification, NotificationDetailPresenter presenter) {
        this.presenter = presenter;
        this.action = action;
        this.statusBarNotification = statusBarNotification;
    }

    @Override
    public final void onClick(View v) {
        NotificationDetailPresenter presenter = this.presenter;
        Notification.Action action = this.action;
        StatusBarNotification statusBarNotification = this.statusBarNotification;
        if (!MiscUtils.launchPendingIntent(v, action.actionIntent, new PackageUser(statusBarNotification))) {
            ToastUtils.showToast(presenter.context, R.string.toast_action_canceled);
        }
        presenter.context.finish();
    }
}
