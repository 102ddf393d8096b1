/*
 * Rx consumer for two presenter results, chosen by type. Type 0 takes the Boolean from a restore
 * attempt, shows a toast on failure and closes the screen either way. Any other type applies a
 * live-notification lookup. It stores the StatusBarNotification, recomputes hasNotification,
 * hasStatus, canRestore and the action items, and fires property changes. It pushes the
 * notification to the first NotificationViewModel only when it counts as new.
 */
package app.lormevia;

import android.service.notification.StatusBarNotification;

import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import app.callback.ValueFunction;
import filter.FilterFunction;
import app.listeners.NotificationConsumer;
import app.notify.hint.ArrayAllocator;
import io.reactivex.functions.Consumer;

public final class StatusChangeConsumer implements Consumer {
    public final int type;
    public final NotificationDetailPresenter presenter;

    public StatusChangeConsumer(NotificationDetailPresenter notificationDetailPresenter, int i) {
        this.type = i;
        this.presenter = notificationDetailPresenter;
    }

    @Override
    public final void accept(Object object) {
        boolean hasStatus;
        switch (this.type) {
            case 0:
                NotificationDetailPresenter presenter = this.presenter;
                if (!((Boolean) object).booleanValue()) {
                    ToastUtils.showToast(presenter.context, R.string.toast_restore_notification_failure);
                }
                presenter.context.finish();
                return;
            default:
                NotificationDetailPresenter presenter2 = this.presenter;
                StatusBarNotification statusBarNotification = (StatusBarNotification) object;
                // A non-null result counts as changed when nothing was stored or the post times
                // differ; a null result never counts as changed. Example: stored 1000 and new 1000
                // gives false, while new 2000 gives true.
                boolean statusChanged = true;
                if (statusBarNotification != null) {
                    StatusBarNotification statusBarNotification2 = presenter2.statusBarNotification;
                    if (statusBarNotification2 != null && statusBarNotification2.getPostTime() == statusBarNotification.getPostTime()) {
                        statusChanged = false;
                    }
                } else {
                    statusChanged = false;
                }
                // The notification is stored before the flags are derived, so a null result also
                // clears the previous one.
                presenter2.statusBarNotification = statusBarNotification;
                boolean z2 = false;
                if (statusBarNotification != null) {
                    hasStatus = statusBarNotification.getNotification() != null;
                } else {
                    hasStatus = false;
                }
                presenter2.hasNotification = hasStatus;
                // Restore needs a live notification, a positive dismiss time and API 26 or later.
                // A record with dismiss time -1 never qualifies.
                if (hasStatus && presenter2.record.dismissTime > 0) {
                    z2 = BuildUtil.isSdkAtLeast(26);
                }
                presenter2.canRestore = z2;
                presenter2.hasStatus = presenter2.hasNotification;
                // Each notification action becomes an ActionItem through FilterFunction type 1,
                // which gets this presenter and the notification. A null notification leaves
                // actionItems null.
                presenter2.actionItems = statusBarNotification == null ? null :
                        (NotificationDetailPresenter.ActionItem[]) t0_2.i(23,
                                OptionalUtil.streamOfArray(statusBarNotification.getNotification().actions).flatMap(new ValueFunction(20)))
                                .map(new FilterFunction(1, presenter2, statusBarNotification)).toArray(new ArrayAllocator(5));
                // Property id 8 is notified right away. Ids 70, 116, 42 and 160 follow after any
                // view model update.
                presenter2.notifyPropertyChanged(8);
                if (statusChanged) {
                    // ifPresent does nothing when no NotificationViewModel is found.
                    presenter2.findFirst(NotificationViewModel.class).ifPresent(new NotificationConsumer(8, statusBarNotification));
                }
                presenter2.notifyChanges(70, 116, 42, 160);
                return;
        }
    }
}
